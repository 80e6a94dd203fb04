package unnamed;

import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;

/**
 * What a ToolbarButton hands its clicks to; ToolbarView sets one on each button it holds.
 */
public interface ButtonClickListener {
    void onButtonClick(ToolbarButton button);
}
