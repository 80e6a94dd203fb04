/*
 * A singleton function reference to FieldWrapper's one-argument constructor: the reflection
 * metadata names that constructor, and invoke wraps the given Field in a new FieldWrapper.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldWrapperFactory extends FunctionReference implements Function1 {
    public static final FieldWrapperFactory INSTANCE = new FieldWrapperFactory();

    public FieldWrapperFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FieldWrapper.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Field;)V";
    }

    @Override
    public Object invoke(Object o) {
        Field p0 = (Field) o;
        // A null Field fails here before any FieldWrapper is built.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new FieldWrapper(p0);
    }
}
