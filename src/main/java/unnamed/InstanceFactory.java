/*
 * Zero-argument function that returns a new DeviceLoginManager on every call; its single INSTANCE
 * is the factory behind DeviceLoginManager's lazy delegate.
 */
package unnamed;

public final class InstanceFactory extends LambdaBase implements Function0 {

  public static final InstanceFactory INSTANCE;

  @Override
  public Object invoke() {
    return new DeviceLoginManager();
  }

  static {
    InstanceFactory factory;
    factory = new InstanceFactory();
    INSTANCE = factory;
  }

  public InstanceFactory() {
    super(0);
  }
}
