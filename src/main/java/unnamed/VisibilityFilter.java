/*
 * Predicate that keeps callable descriptors whose visibility is not private and which
 * VisibilityUtils.isVisible accepts from the held class.
 */
package unnamed;

public final class VisibilityFilter implements Function1 {

    public final ClassDescriptor classDescriptor;

    public VisibilityFilter(ClassDescriptor classDescriptor) {
        this.classDescriptor = classDescriptor;
    }

    @Override
    public Object invoke(Object o) {
        // Input of any other type throws ClassCastException.
        DeclarationWithVisibility it = (CallableDescriptor) o;
        return !VisibilityUtils.isPrivate(it.getVisibility()) && VisibilityUtils.isVisible(it, this.classDescriptor, false);
    }
}
