/*
 * Declares one callback that receives a ListCastDevicesFragment to bind.
 */
package unnamed;

import co.solvaza.castandroid.views.main.listcastdevices.ListCastDevicesFragment;

public interface ListCastDevicesCallback {
    void bindCastDevicesFragment(ListCastDevicesFragment listCastDevicesFragment);
}
