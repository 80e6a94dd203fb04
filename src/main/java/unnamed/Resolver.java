/*
 * Resolves a member by name and describes a member using a name resolver and a type table.
 */
package unnamed;

public interface Resolver {

    <T extends ResolvableMember> T resolve(T member, String name) throws ResolverException, UnresolvedException;

    String describe(ResolvableMember message, NameResolver nameResolver, TypeTable typeTable) throws ResolverException;
}
