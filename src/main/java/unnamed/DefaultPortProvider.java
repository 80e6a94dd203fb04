package unnamed;

import org.jupnp.android.AndroidUpnpServiceConfiguration;

/**
 * The UPnP discovery service's configuration: streams listen on the fixed port 7000.
 */
public final class DefaultPortProvider extends AndroidUpnpServiceConfiguration {
    public DefaultPortProvider() {
        // Fixed port. No configuration is consulted.
        super(7000);
    }
}
