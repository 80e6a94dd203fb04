/*
 * Substitutes type-parameter types by position: parameters and arguments are parallel arrays. A
 * type whose classifier is a TypeParameter maps to the argument at that parameter's index. isEmpty
 * depends only on the arguments array, and nullable is returned exactly as passed in.
 */
package unnamed;

public final class TypeSubstitution extends Substitutor {

    public final TypeParameter[] parameters;
    public final TypeProjection[] arguments;
    public final boolean nullable;

    public TypeSubstitution(TypeParameter[] parameters, TypeProjection[] arguments, boolean nullable) {
        super();
        Intrinsics.f(parameters, "parameters");
        Intrinsics.f(arguments, "arguments");
        this.parameters = parameters;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public boolean isNullable() {
        return this.nullable;
    }

    @Override
    public TypeProjection substitute(FlexibleType type) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        TypeParameter classifier;
        if (descriptor instanceof TypeParameter) {
            classifier = (TypeParameter) descriptor;
        } else {
            classifier = null;
        }

        // A type whose declaration is not a TypeParameter has no substitution and yields null.
        if (classifier == null) {
            return null;
        } else {
            int index = classifier.getIndex();
            TypeParameter[] parameters = this.parameters;
            // The index alone is not enough: the parameter stored at that slot must match the
            // classifier's type constructor under Intrinsics.a. An out-of-range index also yields
            // null; for example, index 2 with two parameters returns null.
            return index < parameters.length && Intrinsics.a(parameters[index].getTypeConstructor(), classifier.getTypeConstructor()) ? this.arguments[index] : null;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.arguments.length == 0;
    }
}
