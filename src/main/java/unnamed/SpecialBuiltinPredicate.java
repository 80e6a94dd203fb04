/*
 * Predicate over callable descriptors that returns true for a descriptor whose name is in
 * SpecialNames.names and that either matches directly or, as a built-in, overrides something that
 * matches. A direct match has its computed signature in SpecialNames.signatures and no value
 * parameters. Each overridden descriptor gets the same direct test, and a built-in one also passes
 * when any descriptor it overrides satisfies SpecialBuiltinChecks.matches. Nesting stops at that
 * second level.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SpecialBuiltinPredicate extends LambdaBase implements Function1 {

    /**
     * Shared stateless instance.
     */
    public static final SpecialBuiltinPredicate INSTANCE = new SpecialBuiltinPredicate();

    public SpecialBuiltinPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        CallableDescriptor callableMemberDescriptor = (CallableDescriptor) obj;
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "it");
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
        SpecialNames specialNames = SpecialNames.INSTANCE;
        // The name gate comes first; a name outside the set gives false with no further checks.
        boolean contains = SpecialNames.names.contains(callableMemberDescriptor.getName());
        boolean result = false;
        if (contains) {
            // Enters this branch unless the signature is listed and there are no parameters; that
            // direct match is handled by the else branch at the end.
            if (!CollectionUtils.contains(SpecialNames.signatures, MethodSignatures.compute(callableMemberDescriptor))
                    || !callableMemberDescriptor.getValueParameters().isEmpty()) {
                // Without a direct match, only a built-in can qualify, and only through the
                // descriptors it overrides; an empty overridden collection gives false.
                if (BuiltinMethods.isBuiltIn(callableMemberDescriptor)) {
                    Collection overridden = callableMemberDescriptor.getOverriddenDescriptors();
                    Intrinsics.checkNotNullExpressionValue(overridden, "overriddenDescriptors");
                    if (!overridden.isEmpty()) {
                        Iterator iterator = overridden.iterator();
                        int found;
                        // Scans the overridden descriptors: found set to 1 ends the scan with
                        // true, found set to 0 moves on to the next one, and running out of
                        // descriptors returns false. For example, a built-in named in the set that
                        // takes one parameter but overrides a parameterless descriptor with a
                        // listed signature returns true.
                        do {
                            if (!iterator.hasNext()) {
                                return result;
                            }
                            CallableDescriptor overriddenDescriptor = (CallableDescriptor) iterator.next();
                            Intrinsics.checkNotNullExpressionValue(overriddenDescriptor, "it");
                            Intrinsics.checkNotNullParameter(overriddenDescriptor, "callableMemberDescriptor");
                            SpecialNames specialNamesInner = SpecialNames.INSTANCE;
                            check: {
                                if (SpecialNames.names.contains(overriddenDescriptor.getName())) {
                                    if (CollectionUtils.contains(SpecialNames.signatures, MethodSignatures.compute(overriddenDescriptor))
                                            && overriddenDescriptor.getValueParameters().isEmpty()) {
                                        found = 1;
                                        continue;
                                    }
                                    // One more level: a built-in overridden descriptor qualifies
                                    // when any of its own overridden descriptors passes
                                    // SpecialBuiltinChecks.matches.
                                    if (BuiltinMethods.isBuiltIn(overriddenDescriptor)) {
                                        Collection nestedOverridden = overriddenDescriptor.getOverriddenDescriptors();
                                        Intrinsics.checkNotNullExpressionValue(nestedOverridden, "overriddenDescriptors");
                                        if (!nestedOverridden.isEmpty()) {
                                            Iterator nestedIterator = nestedOverridden.iterator();
                                            CallableDescriptor nestedDescriptor;
                                            do {
                                                if (!nestedIterator.hasNext()) {
                                                    // Leaving the labelled block falls through to found
                                                    // = 0, so the outer scan continues with the next
                                                    // overridden descriptor.
                                                    break check;
                                                }
                                                nestedDescriptor = (CallableDescriptor) nestedIterator.next();
                                                Intrinsics.checkNotNullExpressionValue(nestedDescriptor, "it");
                                            } while (!SpecialBuiltinChecks.matches(nestedDescriptor));
                                            found = 1;
                                            continue;
                                        }
                                    }
                                }
                            }
                            found = 0;
                        } while (found == 0);
                        result = true;
                    }
                }
            } else {
                result = true;
            }
        }
        return result;
    }
}
