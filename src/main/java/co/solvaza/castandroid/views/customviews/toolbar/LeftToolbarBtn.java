/*
 * Back-style toolbar button whose Context constructor shows the back icon in the left slot beside
 * a caller-given title; the attribute-set constructors only defer to ToolbarButton.
 */
package co.solvaza.castandroid.views.customviews.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import co.solvaza.castandroid.R;

public final class LeftToolbarBtn extends ToolbarButton {
    public LeftToolbarBtn(Context context, String title) {
        super(context);
        setIconLeft(true);
        // drawable resource id of the left (back) icon
        setImgButton(R.drawable.ic_setting_back);
        // A non-empty title makes refresh stretch the button to its parent's width; an empty one
        // hides the text and uses the fixed icon width.
        setTitleButton(title);
        refresh();
    }

    public LeftToolbarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftToolbarBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
