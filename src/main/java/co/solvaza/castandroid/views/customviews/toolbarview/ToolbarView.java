/*
 * Toolbar container that, after XML inflation, binds a title, left and right LinearLayouts and a
 * divider, and routes clicks from its buttons to a ToolbarDelegate. onFinishInflate creates one
 * shared ButtonClickListener. addItem and setSingleButton hand that listener to the ToolbarButtons
 * they place, and it forwards each click to the delegate when one is set. Both placing methods
 * need onFinishInflate to have run first for buttons, or they throw.
 */
package co.solvaza.castandroid.views.customviews.toolbarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;

import co.solvaza.castandroid.R;

import java.util.ArrayList;

import unnamed.ButtonClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ToolbarDelegate;

public final class ToolbarView extends RelativeLayout {
    public LinearLayout leftContainer;
    public ToolbarDelegate delegate;
    public View divider;
    public LinearLayout rightContainer;
    public ButtonClickListener onClickButton;
    public AppCompatTextView titleView;
    /**
     * Color resource id for the title, white by default.
     */
    public int titleTextColorId = R.color.white;
    public boolean hideTitle = true;
    /**
     * Right-side items in the order addItem appended them.
     */
    public final ArrayList<View> views = new ArrayList<>();

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Makes the view visible, records it and appends it to the right container (skipped if that
     * container is unbound), then wires click handling. Recording and adding happen before the
     * listener check, so a throw for a missing listener leaves the view in place.
     */
    public final void addItem(View view) {
        view.setVisibility(View.VISIBLE);
        this.views.add(view);
        LinearLayout linearLayout = this.rightContainer;
        if (linearLayout != null) {
            linearLayout.addView(view);
        }
        // Matches only when the view's direct superclass is ToolbarButton. A HomeToolbarBtn gets
        // the delegate, while a plain ToolbarButton (superclass RelativeLayout) gets none.
        if (Intrinsics.areEqual((Object) view.getClass().getSuperclass(), (Object) ToolbarButton.class)) {
            ToolbarButton toolbarButton = (ToolbarButton) view;
            ButtonClickListener buttonClickListener = this.onClickButton;
            if (buttonClickListener != null) {
                toolbarButton.setDelegate(buttonClickListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onClickButton");
                throw null;
            }
        }
    }

    /**
     * Replaces everything in the left container with btn, wires it to the shared listener and
     * shows the container. It throws UninitializedPropertyAccessException if onFinishInflate has
     * not run, after btn is already added. Unlike addItem, it does not record btn in views and
     * accepts any ToolbarButton.
     */
    public final void setSingleButton(ToolbarButton btn) {
        LinearLayout linearLayout = this.leftContainer;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        LinearLayout linearLayout2 = this.leftContainer;
        if (linearLayout2 != null) {
            linearLayout2.addView(btn);
        }
        ButtonClickListener buttonClickListener = this.onClickButton;
        if (buttonClickListener != null) {
            btn.setDelegate(buttonClickListener);
            LinearLayout linearLayout3 = this.leftContainer;
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickButton");
        throw null;
    }

    public final ToolbarDelegate getDelegate() {
        ToolbarDelegate toolbarDelegate = this.delegate;
        if (toolbarDelegate != null) {
            return toolbarDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    public final int getMTitleTextColorId() {
        return this.titleTextColorId;
    }

    /**
     * Runs once the XML children exist. An id missing from the layout leaves its field null, which
     * the container checks in the placing methods tolerate.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // view ids: title text, left container, right container, divider
        this.titleView = (AppCompatTextView) findViewById(R.id.title);
        this.leftContainer = (LinearLayout) findViewById(R.id.left);
        this.rightContainer = (LinearLayout) findViewById(R.id.right);
        this.divider = findViewById(R.id.divider);
        this.onClickButton = new ButtonClickListener() {
            @Override
            public void onButtonClick(ToolbarButton button) {
                // Clicks that arrive before setDelegate are dropped, avoiding the throw in
                // getDelegate.
                if (ToolbarView.this.delegate == null) {
                    return;
                }
                ToolbarView.this.getDelegate().onToolbarButtonClick(button);
            }
        };
    }

    public final void setDelegate(ToolbarDelegate toolbarDelegate) {
        Intrinsics.checkNotNullParameter(toolbarDelegate, "<set-?>");
        this.delegate = toolbarDelegate;
    }

    /**
     * INVISIBLE keeps the title's space in the layout; before inflation only the flag is stored.
     */
    public final void setIsHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
        AppCompatTextView appCompatTextView = this.titleView;
        if (appCompatTextView != null) {
            appCompatTextView.setVisibility(hideTitle ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Stores the color resource id without touching the title view.
     */
    public final void setMTitleTextColorId(int titleTextColorId) {
        this.titleTextColorId = titleTextColorId;
    }
}
