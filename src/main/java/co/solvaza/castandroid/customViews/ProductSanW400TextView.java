/*
 * Text view that sets the Product Sans regular font resource and turns off extra font padding.
 * Both steps run after the superclass constructor, so they override any typeface or padding choice
 * made through XML attributes.
 */
package co.solvaza.castandroid.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import co.solvaza.castandroid.R;

public final class ProductSanW400TextView extends AppCompatTextView {
    public ProductSanW400TextView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no theme default style attribute is consulted.
        this(context, attrs, 0);
    }

    public ProductSanW400TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTypeface(ResourcesCompat.getFont(context, R.font.product_sans_regular));
        this.setIncludeFontPadding(false);
    }
}
