/*
 * Shows another package fragment provider limited to the package names a predicate accepts.
 * Lookups by name check the predicate before delegating. Iteration and isEmpty walk the delegate's
 * fragments and keep those whose name is non-null and accepted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteringPackageProvider implements PackageFragmentProvider {
    public final PackageFragmentProvider delegate;
    public final Function1<FqName, Boolean> predicate;


    public FilteringPackageProvider(PackageFragmentProvider delegate, Function1<? super FqName, Boolean> predicate) {
        this.delegate = delegate;
        this.predicate = (Function1<FqName, Boolean>) predicate;
    }


    public final boolean isAccepted(PackageFragment fragment) {
        final FqName fqName = fragment.getFqName();
        // Fragments with a null name are rejected without calling the predicate.
        return fqName != null && predicate.invoke(fqName).booleanValue();
    }


    @Override
    public PackageFragment getPackage(FqName fqName) {
        Intrinsics.f(fqName, "fqName");
        PackageFragment packageFragment = null;
        // A rejected name returns null without asking the delegate.
        if (predicate.invoke(fqName).booleanValue()) {
            packageFragment = delegate.getPackage(fqName);
        }
        return packageFragment;
    }


    @Override
    public boolean containsPackage(FqName fqName) {
        Intrinsics.f(fqName, "fqName");
        // The predicate runs first, so the delegate is asked only about accepted names.
        return predicate.invoke(fqName).booleanValue() && delegate.containsPackage(fqName);
    }


    // reports whether no fragment of the delegate passes the predicate
    @Override
    public boolean isEmpty() {
        Iterable<PackageFragment> fragments = delegate;
        boolean isCollection = fragments instanceof Collection;
        boolean anyAccepted = false;
        // An empty collection delegate returns true at once; otherwise the scan stops at the first
        // accepted fragment.
        if (isCollection && ((Collection) fragments).isEmpty()) {
            return true;
        }

        for (final PackageFragment fragment : fragments) {
            if (isAccepted(fragment)) {
                anyAccepted = true;
                break;
            }
        }

        return !anyAccepted;
    }


    @Override
    public Iterator<PackageFragment> iterator() {
        Iterable<PackageFragment> fragments = delegate;
        // Filters eagerly into a new list, so the iterator reflects the delegate at call time and
        // the predicate runs once per fragment on each call.
        ArrayList<PackageFragment> accepted = new ArrayList<>();

        for (final PackageFragment fragment : fragments) {
            if (isAccepted(fragment)) {
                accepted.add(fragment);
            }
        }

        return accepted.iterator();
    }

}
