package unnamed;

import org.jupnp.android.AndroidUpnpServiceConfiguration;

public final class DefaultPortProvider extends AndroidUpnpServiceConfiguration {
    @Override
    public int getRegistryMaintenanceIntervalMillis() {
        // Fixed interval (ms). No configuration is consulted.
        return 7000;
    }
}
