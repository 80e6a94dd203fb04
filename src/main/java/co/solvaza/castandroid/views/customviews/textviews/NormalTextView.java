package co.solvaza.castandroid.views.customviews.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ObjectChecks;
import unnamed.TextViewStyleables;

public final class NormalTextView extends AppCompatTextView {
    public NormalTextView(Context context, AttributeSet attributeSet) {
        ObjectChecks.checkParameterNotNull(context, "context");
        ObjectChecks.checkParameterNotNull(attributeSet, "attributes");
        super(context, attributeSet);
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, TextViewStyleables.CustomTextView);
        ObjectChecks.checkExpressionNotNull(typedArray, "getContext().obtainStyle…styleable.CustomTextView)");
        try {
            setText(typedArray.getString(1));
            setTextSize(0, typedArray.getDimension(3, getResources().getDimension(2131165317)));
            setTextColor(typedArray.getColor(2, context.getColor(2131099682)));
            // The font attribute is matched against the known font family names; anything else keeps the default font.
            String string = typedArray.getString(0);
            Typeface typeface = AppCompatDelegateImpl.h.c0(context, 2131296257);
            if (string != null && ObjectChecks.areEqual(string, context.getString(2131755198))) {
                typeface = AppCompatDelegateImpl.h.c0(context, 2131296260);
            } else if (string != null && ObjectChecks.areEqual(string, context.getString(2131755197))) {
                typeface = AppCompatDelegateImpl.h.c0(context, 2131296259);
            } else if (string != null && ObjectChecks.areEqual(string, context.getString(2131755196))) {
                typeface = AppCompatDelegateImpl.h.c0(context, 2131296258);
            }
            setTypeface(typeface);
        } finally {
            typedArray.recycle();
        }
    }
}
