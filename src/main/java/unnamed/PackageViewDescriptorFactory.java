/*
 * Abstracts building a package view for a module and a qualified name. DefaultFactory is a
 * stateless singleton that checks module and storage manager for null and returns a new
 * PackageViewDescriptorImpl on each call. Companion exposes a ComponentKey named after this
 * interface.
 */
package unnamed;

public interface PackageViewDescriptorFactory {
   Companion COMPANION = Companion.INSTANCE;

   PackageViewDescriptor createPackageView(ModuleDescriptor module, FqName fqName, StorageManager storageManager);

   final class DefaultFactory implements PackageViewDescriptorFactory {
      public static final DefaultFactory INSTANCE = new DefaultFactory();

      @Override
      public PackageViewDescriptor createPackageView(ModuleDescriptor module, FqName fqName, StorageManager storageManager) {
         Intrinsics.checkNotNullParameter(module, "module");
         Intrinsics.checkNotNullParameter(storageManager, "storageManager");
         return new PackageViewDescriptorImpl(module, fqName, storageManager);
      }
   }

   final class Companion {
      public static final Companion INSTANCE = new Companion();
      public static final ComponentKey<PackageViewDescriptorFactory> Key = new ComponentKey("PackageViewDescriptorFactory", 1);
   }
}
