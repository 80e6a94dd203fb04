/*
 * Forwards a click to the delegate the ToolbarButton returns at click time. It passes the button
 * itself, so one delegate can tell apart several buttons.
 */
package unnamed;

import android.view.View;

import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;

/**
 * The click listener of a ToolbarButton's cover button: it passes the click on to the button's
 * delegate.
 */
public final class ToolbarButtonClickListener implements View.OnClickListener {
    private final ToolbarButton button;

    public ToolbarButtonClickListener(ToolbarButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.getDelegate().onButtonClick(button);
    }
}
