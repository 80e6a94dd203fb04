/*
 * One method, taking the fragment to fill in and returning nothing.
 */
package unnamed;

import co.solvaza.castandroid.views.minicontroller.MiniControllerFragment;

/**
 * Sets MiniControllerFragment's injected fields.
 */
public interface MiniControllerCallback {
    void bindMiniControllerFragment(MiniControllerFragment fragment);
}
