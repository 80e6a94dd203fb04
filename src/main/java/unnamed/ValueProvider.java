/*
 * Zero-argument function that returns the ProvidedValue given at construction on every invoke.
 */
package unnamed;

public final class ValueProvider extends LambdaBase implements Function0 {
    public final ProvidedValue value;

    public ValueProvider(ProvidedValue obj) {
        super(0);
        this.value = obj;
    }

    @Override
    public Object invoke() {
        return this.value;
    }
}
