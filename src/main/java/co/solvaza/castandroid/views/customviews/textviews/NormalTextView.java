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
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomTextView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "getContext().obtainStyle…styleable.CustomTextView)");
        try {
            setText(typedArray.getString(1));
            setTextSize(0, typedArray.getDimension(3, getResources().getDimension(2131165317)));
            setTextColor(typedArray.getColor(2, context.getColor(2131099682)));
            // The font attribute is matched against the known font family names; anything else keeps the default font.
            String string = typedArray.getString(0);
            Typeface typeface = ResourcesCompat.getFont(context, 2131296257);
            if (string != null && Intrinsics.areEqual(string, context.getString(2131755198))) {
                typeface = ResourcesCompat.getFont(context, 2131296260);
            } else if (string != null && Intrinsics.areEqual(string, context.getString(2131755197))) {
                typeface = ResourcesCompat.getFont(context, 2131296259);
            } else if (string != null && Intrinsics.areEqual(string, context.getString(2131755196))) {
                typeface = ResourcesCompat.getFont(context, 2131296258);
            }
            setTypeface(typeface);
        } finally {
            typedArray.recycle();
        }
    }
}
