/*
 * Text view that applies the Roboto regular font resource and disables font padding in both
 * constructors. This runs after the superclass constructor, so it overrides any typeface set
 * through XML attributes.
 */
package co.solvaza.castandroid.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import co.solvaza.castandroid.R;

public class RobotoW400TextView extends AppCompatTextView {
    public RobotoW400TextView(@NonNull Context context, @NonNull AttributeSet attrs) {
        // Unlike the three-argument form, this leaves the choice of default style attribute to the
        // superclass.
        super(context, attrs);

        setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        this.setIncludeFontPadding(false);
    }

    public RobotoW400TextView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        this.setIncludeFontPadding(false);
    }
}
