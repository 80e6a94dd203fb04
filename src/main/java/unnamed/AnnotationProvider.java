/*
 * Supplies a ValueWrapper for a field and its descriptor. The nested singleton checks that both
 * arguments are non-null and then always returns null, so it supplies nothing.
 */
package unnamed;

public interface AnnotationProvider {
    ValueWrapper<?> provideAnnotations(Field field, Descriptor descriptor);


    public static final class EmptyAnnotationProvider implements AnnotationProvider {
        public static final EmptyAnnotationProvider INSTANCE = new EmptyAnnotationProvider();
        @Override
        public ValueWrapper<?> provideAnnotations(Field field, Descriptor descriptor) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            return null;
        }
    }
}
