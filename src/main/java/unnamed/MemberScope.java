/*
 * Declares name-based lookup of functions, variables and type aliases, plus the set of names for
 * each kind. EmptyMemberScope is a scope with no members: its name sets and function list are
 * empty and its single lookups return null.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface MemberScope {

   Collection<FunctionDescriptor> getFunctions(Name name);

   VariableDescriptor getVariable(Name name);

   TypeAliasDescriptor getTypeAlias(Name name);

   Set<Name> getFunctionNames();

   Set<Name> getVariableNames();

   Set<Name> getClassifierNames();

   public static final class EmptyMemberScope implements MemberScope {

      /**
       * Holds no state, so one shared instance serves every caller.
       */
      public static final MemberScope.EmptyMemberScope EMPTY = new MemberScope.EmptyMemberScope();


      @Override
      public Set<Name> getFunctionNames() {
         return (Set)EmptySet.INSTANCE;
      }

      @Override
      public Collection<FunctionDescriptor> getFunctions(Name name) {
         KotlinIntrinsics.checkNotNullParameter(name, "name");
         return (Collection)EmptyList.INSTANCE;
      }

      @Override
      public Set<Name> getVariableNames() {
         return (Set)EmptySet.INSTANCE;
      }

      @Override
      public Set<Name> getClassifierNames() {
         return (Set)EmptySet.INSTANCE;
      }

      @Override
      public VariableDescriptor getVariable(Name name) {
         return null;
      }

      @Override
      public TypeAliasDescriptor getTypeAlias(Name name) {
         KotlinIntrinsics.checkNotNullParameter(name, "name");
         return null;
      }
   }
}
