/*
 * Text view that takes an htmlText XML attribute, parses it as HTML and shows the styled result as
 * its text. Both constructors apply it after the superclass constructor, so when a layout gives
 * both htmlText and android:text, htmlText wins.
 */
package co.solvaza.library.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import co.solvaza.library.R;

public final class AppTextView extends AppCompatTextView {

    public AppTextView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet);
    }

    public AppTextView(@NonNull Context context, @NonNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyAttributes(context, attributeSet);
    }

    public final void applyAttributes(@NonNull Context context, @Nullable AttributeSet set) {
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.AppTextView, 0, 0);
        try {
            String htmlText = typedArray.getString(R.styleable.AppTextView_htmlText);
            // If the attribute is missing, the text the superclass set from the layout is left
            // untouched.
            if (htmlText != null) {
                // Legacy mode separates block-level elements with blank lines.
                setText(
                        HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                );
            }
        } finally {
            // Recycling in finally releases the TypedArray even if parsing throws.
            typedArray.recycle();
        }
    }
}
