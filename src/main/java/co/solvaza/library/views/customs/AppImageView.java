/*
 * Image view that reads an optional initColor attribute from XML and tints its drawable with it.
 * Both constructors call applyAttributes after the superclass constructor has finished, so the
 * tint is applied to a fully built view.
 */
package co.solvaza.library.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public final class AppImageView extends AppCompatImageView {

    public AppImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public AppImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(@NonNull Context context, @Nullable AttributeSet attr) {
        // Without an attribute set, for example when the view is created from code with null
        // attrs, no color filter is applied.
        if (attr != null) {
            TypedArray styledAttributes = context
                    .obtainStyledAttributes(
                            attr,
                            co.solvaza.library.R.styleable.AppImageView,
                            0,
                            0
                    );
            try {
                // SRC_ATOP paints the color only over the drawable's opaque pixels, which keeps
                // its shape. When initColor is absent, the library's R.color.transparent resource
                // is used instead.
                setColorFilter(
                        styledAttributes
                                .getColor(
                                        co.solvaza.library.R.styleable.AppImageView_initColor,
                                        ContextCompat.getColor(context, co.solvaza.library.R.color.transparent)
                                ),
                        PorterDuff.Mode.SRC_ATOP
                );
            } finally {
                // Recycling in finally releases the TypedArray even if reading the color throws.
                styledAttributes.recycle();
            }
        }
    }
}
