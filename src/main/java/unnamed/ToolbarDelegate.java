/*
 * Implemented by the screen that holds a toolbar; the button argument tells which button fired.
 */
package unnamed;

import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;

/**
 * The screen that owns a ToolbarView: it hears which toolbar button was clicked.
 */
public interface ToolbarDelegate {
    void onToolbarButtonClick(ToolbarButton button);
}
