/*
 * Shared function that returns true when a type's declaration descriptor is a type parameter or a
 * type alias, and false when the descriptor is missing or of any other kind.
 */
package unnamed;

public final class TargetPredicate extends LambdaBase implements Function1 {

    public static final TargetPredicate INSTANCE = new TargetPredicate();

    @Override
    public Object invoke(final Object p1) {
        final UnwrappedType it = (UnwrappedType) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        final ClassifierDescriptor descriptor = it.getConstructor().getDeclarationDescriptor();
        // A non-null descriptor of another kind breaks out of this block to the shared false.
        check:
        {
            if (descriptor != null) {
                if (!(descriptor instanceof TypeParameterDescriptor)) {
                    final ClassifierDescriptor classifier = descriptor;
                    if (!(classifier instanceof TypeAliasDescriptor)) {
                        break check;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public TargetPredicate() {
        super(1);
    }
}
