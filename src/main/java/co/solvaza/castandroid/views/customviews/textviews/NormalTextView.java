/*
 * Styled text view that reads its text, size, colour and font from the CustomTextView attributes
 * in its constructor and applies them, using default resources when an attribute is missing.
 */
package co.solvaza.castandroid.views.customviews.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import co.solvaza.castandroid.R;
import kotlin.jvm.internal.Intrinsics;

public final class NormalTextView extends AppCompatTextView {
    public NormalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributes");
        // Attribute indices as read below: 0 font name, 1 text, 2 colour, 3 size.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomTextView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "getContext().obtainStyle…styleable.CustomTextView)");
        try {
            setText(typedArray.getString(1));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because it already
            // returns pixels; the fallback is the text_size_default dimension.
            setTextSize(0, typedArray.getDimension(3, getResources().getDimension(R.dimen.text_size_default)));
            setTextColor(typedArray.getColor(2, context.getColor(R.color.text_default)));
            // The font attribute is matched against the known font family names; anything else keeps the default font.
            String fontName = typedArray.getString(0);
            // The bold font is loaded first and kept when no branch matches. A view with no font
            // attribute, where getString returns null, therefore renders in bold.
            Typeface typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold);
            if (fontName != null && Intrinsics.areEqual(fontName, context.getString(R.string.font_product_sans_regular))) {
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_regular);
            } else if (fontName != null && Intrinsics.areEqual(fontName, context.getString(R.string.font_product_sans_italic))) {
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_italic);
            } else if (fontName != null && Intrinsics.areEqual(fontName, context.getString(R.string.font_product_sans_bold_italic))) {
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold_italic);
            }
            setTypeface(typeface);
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter or a font lookup
            // throws.
            typedArray.recycle();
        }
    }
}
