/*
 * Animated toolbar button. Its Context constructor puts a looping Lottie animation in the right
 * icon slot with no title, and its attribute-set constructors only defer to ToolbarButton.
 */
package co.solvaza.castandroid.views.customviews.toolbar;

import android.content.Context;
import android.util.AttributeSet;

public final class HeartToolbarBtn extends ToolbarButton {
    public HeartToolbarBtn(Context context) {
        super(context);
        setIconLeft(false);
        setAnimated(true);
        setAnimatedRes("premium.json");
        refresh();
    }

    public HeartToolbarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartToolbarBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
