/*
 * Toolbar button with only attribute-set constructors, which pass straight to ToolbarButton and so
 * neither inflate its layout nor bind its child views.
 */
package co.solvaza.castandroid.views.customviews.toolbar;

import android.content.Context;
import android.util.AttributeSet;

public final class DoneToolbarBtn extends ToolbarButton {
    public DoneToolbarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoneToolbarBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
