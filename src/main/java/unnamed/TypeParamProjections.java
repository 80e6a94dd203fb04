/*
 * Holds three final fields that pair a type parameter with its in-projection and out-projection
 * types. The constructor rejects null for any of the three through Intrinsics checks before it
 * assigns them.
 */
package unnamed;

/**
 * A type parameter together with its in- and out-projection types.
 */
public final class TypeParamProjections {
    public final TypeParameter typeParameter;
    public final FlexibleType inProjection;
    public final FlexibleType outProjection;

    public TypeParamProjections(TypeParameter typeParameter, FlexibleType inProjection, FlexibleType outProjection) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
