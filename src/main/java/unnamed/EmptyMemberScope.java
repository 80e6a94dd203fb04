/*
 * Base MemberScope that contributes no members. Function and variable lookups return the shared
 * empty list, and classifier lookup returns null. The function and variable name sets are built by
 * filtering getContributedDescriptors by kind and type. Because that method also returns the empty
 * list here, those sets are empty unless a subclass overrides it.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EmptyMemberScope implements MemberScope {

    @Override
    public Set<Name> getFunctionNames() {
        // Asks for every function-kind descriptor, with no name filter.
        Iterable descriptors = getContributedDescriptors(KindFilter.FUNCTIONS, AcceptAllNames.INSTANCE);
        // A LinkedHashSet keeps first-seen order and keeps one copy of a name shared by several
        // overloads.
        LinkedHashSet<Name> names = new LinkedHashSet<>();
        for (Object next : descriptors) {
            // The type check drops any descriptor that is not a function, even one the kind filter
            // let through.
            if (next instanceof FunctionDescriptor) {
                Name name = ((FunctionDescriptor) next).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Collection<? extends VariableDescriptor> getContributedVariables(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // Every call returns the same shared empty list instance.
        return EmptyLists.INSTANCE;
    }

    @Override
    public Collection<? extends FunctionDescriptor> getContributedFunctions(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return EmptyLists.INSTANCE;
    }

    @Override
    public Set<Name> getVariableNames() {
        Iterable descriptors = getContributedDescriptors(KindFilter.VARIABLES, AcceptAllNames.INSTANCE);
        LinkedHashSet<Name> names = new LinkedHashSet<>();
        for (Object next : descriptors) {
            if (next instanceof VariableDescriptor) {
                Name name = ((VariableDescriptor) next).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                names.add(name);
            }
        }
        return names;
    }

    @Override
    public Collection<DeclarationDescriptor> getContributedDescriptors(KindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return EmptyLists.INSTANCE;
    }

    @Override
    public ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // Null means no classifier of that name is found in this scope.
        return null;
    }

    @Override
    public Set<Name> getClassifierNames() {
        // Returns null rather than an empty set, so callers must handle null.
        return null;
    }
}
