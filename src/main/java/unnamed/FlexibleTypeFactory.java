/*
 * Declares a factory for flexible types built from attributes, an id and lower and upper bounds.
 * The shared Unsupported instance passes the id and both bounds to Intrinsics.f, then throws
 * IllegalArgumentException instead of building a type.
 */
package unnamed;

public interface FlexibleTypeFactory {
    FlexibleType createFlexibleType(TypeAttributes attributes, String flexibleId, SimpleType lowerBound, SimpleType upperBound);

    public final class Unsupported implements FlexibleTypeFactory {
        public static final Unsupported instance = new Unsupported();


        @Override
        public FlexibleType createFlexibleType(TypeAttributes attributes, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
            Intrinsics.f(flexibleId, "flexibleId");
            Intrinsics.f(lowerBound, "lowerBound");
            Intrinsics.f(upperBound, "upperBound");
            throw new IllegalArgumentException("This method should not be used.");
        }

    }
}
