/*
 * Helpers for the type checker. hasNotNullSupertype asks whether a type, or any type reached
 * through its supertypes, is a non-nullable class type or definitely not null. It walks supertypes
 * with the state's deque and visited set between enterSupertypeCheck and leaveSupertypeCheck.
 * isTrivialSubtype settles the cheap subtype cases without any search.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Set;

public final class TypeSupertypeUtils {
   public static final boolean hasNotNullSupertype(TypeCheckerState state, KotlinTypeMarker type, TypeCheckerState.SupertypesPolicy supertypesPolicy) {
      Intrinsics.checkNotNullParameter(type, "type");
      TypeSystemContext context = state.context;
      // A type that already qualifies returns true without touching the state's deque or set.
      if (!(context.isClassType(type) && !context.isMarkedNullable(type) || context.isDefinitelyNotNullType(type))) {
         state.enterSupertypeCheck();
         ArrayDeque<KotlinTypeMarker> deque = state.supertypesDeque;
         Intrinsics.checkNotNull(deque);
         Set<KotlinTypeMarker> visited = state.supertypesSet;
         Intrinsics.checkNotNull(visited);
         deque.push(type);

         search:
         while (true) {
            // Running out of queued types means no supertype qualifies.
            if (deque.isEmpty()) {
               state.leaveSupertypeCheck();
               return false;
            }

            // Once more than 1000 types have been visited, the walk stops with an
            // IllegalStateException that lists them.
            if (visited.size() > 1000) {
               throw new IllegalStateException(MessageBuilder.create("Too many supertypes for type: ", type, ". Supertypes = ")
                     .append(CollectionsKt.joinToString(visited, null, null, null, 0, null, null, 63)).toString().toString());
            }

            KotlinTypeMarker currentType = deque.pop();
            Intrinsics.checkNotNullExpressionValue(currentType, "current");
            // Each type is expanded at most once. A nullable type gets the None policy, so its
            // supertypes are never queued.
            if (visited.add(currentType)) {
               TypeCheckerState.SupertypesPolicy policy;
               if (context.isMarkedNullable(currentType)) {
                  policy = TypeCheckerState.SupertypesPolicy.None.INSTANCE;
               } else {
                  policy = supertypesPolicy;
               }

               // the "none" policy means the supertypes of this type are not visited
               if (Intrinsics.areEqual(policy, TypeCheckerState.SupertypesPolicy.None.INSTANCE)) {
                  policy = null;
               }

               if (policy == null) {
                  continue;
               }

               TypeSystemContext currentContext = state.context;
               for (TypeMarker supertype : currentContext.supertypes(currentContext.typeConstructor(currentType))) {
                  // Each supertype is transformed by the policy before testing, and the first that
                  // qualifies ends the check with true. The rest are added at the tail and popped
                  // from the head, so the walk proceeds breadth first.
                  KotlinTypeMarker newType = policy.transformType(state, supertype);
                  if (context.isClassType(newType) && !context.isMarkedNullable(newType) || context.isDefinitelyNotNullType(newType)) {
                     state.leaveSupertypeCheck();
                     break search;
                  }

                  deque.add(newType);
               }
            }
         }
      }

      return true;
   }

   /**
    * Nothing is a subtype of every type, and a nullable subtype gives false. Stub types pass when
    * the state allows special types. Otherwise the result is whether both sides share a type
    * constructor.
    */
   public static final boolean isTrivialSubtype(TypeCheckerState state, KotlinTypeMarker subType, TypeConstructorMarker superType) {
      TypeSystemContext context = state.context;
      if (context.isNothing(subType)) {
         return true;
      }

      if (context.isMarkedNullable(subType)) {
         return false;
      }

      if (state.allowSpecialTypes && context.isStubType(subType)) {
         return true;
      }

      return context.areEqualTypeConstructors(context.typeConstructor(subType), superType);
   }
}
