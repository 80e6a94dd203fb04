package unnamed;

public final class DefaultPortProvider extends PortProvider {
    @Override
    public int getPort() {
        // Fixed port. No configuration is consulted.
        return 7000;
    }
}
