/*
 * Provides one lazily created DeviceLoginManager through the instance delegate, whose factory runs
 * on first access; Companion holds the reflective reference to that delegated property.
 */
package unnamed;

public final class DeviceLoginManager extends BaseManager {

  public static final Companion Companion = new Companion(null);

  /**
   * Later reads return the object built by the first call to InstanceFactory.
   */
  public static final Lazy<DeviceLoginManager> instance$delegate = LazyKt.lazy(InstanceFactory.INSTANCE);

  public DeviceLoginManager() {
  }

  public static final class Companion {

    public static final KProperty[] delegatedProperties;

    static {
      delegatedProperties = new KProperty[]{Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance",
              "getInstance()Lcom/facebook/login/DeviceLoginManager;"))};
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
