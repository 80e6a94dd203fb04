/*
 * Icon-only toolbar button whose Context constructor shows the home drawable in the right slot;
 * the attribute-set constructors only defer to ToolbarButton.
 */
package co.solvaza.castandroid.views.customviews.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import co.solvaza.castandroid.R;

public final class HomeToolbarBtn extends ToolbarButton {
    public HomeToolbarBtn(Context context) {
        super(context);
        setIconLeft(false);
        // drawable resource id of the home icon
        setImgButton(R.drawable.ic_home);
        setTitleButton("");
        // With an empty title, refresh hides the text view and sizes the button to the fixed icon
        // width.
        refresh();
    }

    public HomeToolbarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeToolbarBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
