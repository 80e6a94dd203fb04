/*
 * Icon-only toolbar button. Its Context constructor shows a caller-given drawable in the right
 * slot with an empty title, and its attribute-set constructors only defer to ToolbarButton.
 */
package co.solvaza.castandroid.views.customviews.toolbar;

import android.content.Context;
import android.util.AttributeSet;

public final class CastToolbarBtn extends ToolbarButton {
    public CastToolbarBtn(Context context, int imgCast) {
        super(context);
        setIconLeft(false);
        setImgButton(imgCast);
        setTitleButton("");
        refresh();
    }

    public CastToolbarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CastToolbarBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
