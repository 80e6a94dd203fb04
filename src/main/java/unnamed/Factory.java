/*
 * Builds a package fragment descriptor from a provider, a proto and a name resolver.
 */
package unnamed;

public interface Factory {
   PackageFragmentDescriptor create(PackageFragmentProvider provider, PackageProto proto, NameResolver nameResolver);
}
