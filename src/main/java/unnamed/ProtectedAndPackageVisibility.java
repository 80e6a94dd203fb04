/*
 * A singleton visibility for members that are both protected and package-visible, named
 * "protected_and_package". It normalizes to plain protected and ranks itself against other
 * visibilities.
 */
package unnamed;

/**
 * Visibility of members that are protected and package-visible at once.
 */
public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility INSTANCE;

    @Override
    public String getDisplayName() {
        return "protected/*protected and package*/";
    }

    public ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override
    public Visibility normalize() {
        return DescriptorVisibilities.Protected.INSTANCE;
    }

    @Override
    public Integer compareVisibility(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // Returns 0 for itself and null, meaning not comparable, for the unknown visibility. It
        // returns 1 when the other visibility is private or local, so this one is wider, and -1
        // for anything else.
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        } else if (visibility == DescriptorVisibilities.Unknown.INSTANCE) {
            return null;
        } else {
            return DescriptorVisibilities.Utils.isPrivateOrLocal(visibility) ? 1 : -1;
        }
    }

    static {
        ProtectedAndPackageVisibility instance = new ProtectedAndPackageVisibility();
        INSTANCE = instance;
    }

}
