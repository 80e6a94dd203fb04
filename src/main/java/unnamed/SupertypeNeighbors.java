/*
 * Gives a graph search the neighbors of a class descriptor: its direct supertypes mapped through
 * the resolver to ResolvedClass values, in supertype order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SupertypeNeighbors<N> implements GraphSearch.Neighbors {

	public final ClassResolver resolver;

	@Override
	public Iterable supertypes(final Object node) {
		// The node must be a ClassDescriptor or the cast throws ClassCastException.
		final Iterable iterable = ((ClassDescriptor)node).getTypeConstructor().getSupertypes();
		Intrinsics.checkNotNullExpressionValue(iterable, "it.typeConstructor.supertypes");
		final ClassResolver resolver = this.resolver;
		final ArrayList<ResolvedClass> list = new ArrayList<ResolvedClass>();
		final Iterator<KotlinType> iterator = ((Iterable<KotlinType>) iterable).iterator();
		while (iterator.hasNext()) {
			final KotlinType type = iterator.next();
			// A supertype is dropped when it has no declaration descriptor, when that descriptor's
			// original is not a ClassDescriptor, or when the resolver returns null, so the result
			// can be shorter than the supertype list.
			final ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
			ClassifierDescriptor original = null;
			if (descriptor != null) {
				original = descriptor.getOriginal();
			}
			ClassDescriptor classDescriptor = null;
			if (original instanceof ClassDescriptor) {
				classDescriptor = (ClassDescriptor) original;
			}
			ResolvedClass resolved = null;
			if (classDescriptor != null) {
				resolved = resolver.resolve(classDescriptor);
			}
			if (resolved != null) {
				list.add(resolved);
			}
		}
		return list;
	}

	public SupertypeNeighbors(final ClassResolver resolver) {
		this.resolver = resolver;
	}
}
