/*
 * A shared one-argument function that adds the type-annotation and parameter-annotation names to a
 * renderer options object's excluded names, then returns Unit.
 */
package unnamed;

public final class OptionsInitializer extends LambdaBase implements Function1 {
   public static final OptionsInitializer INSTANCE = new OptionsInitializer();

   public OptionsInitializer() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // Any argument that is not a RendererOptions throws ClassCastException.
      RendererOptions options = (RendererOptions)value;
      options.setExcludedNames(Sets.plus(options.getExcludedNames(), ArrayUtils.toList(new QualifiedName[]{((BuiltInNames.Names)null).typeAnnotationName, ((BuiltInNames.Names)null).parameterAnnotationName})));
      return Unit.INSTANCE;
   }
}
