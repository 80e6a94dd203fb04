/*
 * Contract for looking up a class's functions, property names, nested classes and the members
 * inherited from a named supertype, each query keyed by a ClassDescriptor. It also provides an
 * empty implementation that answers every query with EmptyLists.INSTANCE.
 */
package unnamed;

import java.util.Collection;

public interface MemberScopeProvider {

    Collection<FlexibleType> getFunctions(ClassDescriptor classDescriptor);

    Collection<Name> getProperties(ClassDescriptor classDescriptor);

    Collection<NestedClassDescriptor> getNestedClasses(ClassDescriptor classDescriptor);

    Collection<MemberDescriptor> getSupertypeMembers(Name supertype, ClassDescriptor classDescriptor);

    /**
     * Holds no state and is shared through EMPTY. Three of the four lookups pass the descriptor
     * and its parameter name to Intrinsics.f; getNestedClasses makes no such call.
     */
    final class EmptyScopeProvider implements MemberScopeProvider {

        public static final EmptyScopeProvider EMPTY = new EmptyScopeProvider();

        @Override
        public Collection<FlexibleType> getFunctions(ClassDescriptor classDescriptor) {
            Intrinsics.f(classDescriptor, "classDescriptor");
            return EmptyLists.INSTANCE;
        }

        @Override
        public Collection<Name> getProperties(ClassDescriptor classDescriptor) {
            Intrinsics.f(classDescriptor, "classDescriptor");
            return EmptyLists.INSTANCE;
        }

        @Override
        public Collection<NestedClassDescriptor> getNestedClasses(ClassDescriptor classDescriptor) {
            return EmptyLists.INSTANCE;
        }

        @Override
        public Collection<MemberDescriptor> getSupertypeMembers(Name supertype, ClassDescriptor classDescriptor) {
            Intrinsics.f(classDescriptor, "classDescriptor");
            return EmptyLists.INSTANCE;
        }
    }
}
