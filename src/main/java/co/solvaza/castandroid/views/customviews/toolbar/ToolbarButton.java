/*
 * Compound toolbar button built from an inflated layout holding a button, two Lottie icon views
 * (left and right) and a title text. Callers choose the icon side, a static drawable id or
 * animation asset, and the title through setters, then call refresh, which applies them to the
 * views and resizes the whole button; the setters alone change nothing on screen. Clicks on the
 * inner button go to a ToolbarButtonClickListener built with this button, and ToolbarView injects
 * a ButtonClickListener through setDelegate. Only the Context constructor inflates and binds the
 * child views, and the getters for them throw UninitializedPropertyAccessException while they are
 * unbound.
 */
package co.solvaza.castandroid.views.customviews.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import unnamed.ButtonClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ToolbarButtonClickListener;
import co.solvaza.castandroid.R;

public class ToolbarButton extends RelativeLayout {
    /**
     * Lottie asset name played by refresh when animated and the icon sits on the left; empty by
     * default.
     */
    public String animatedRes = "";
    /**
     * Makes refresh choose a looping Lottie animation instead of a static drawable loaded by
     * Glide.
     */
    public boolean animated;
    public Button button;
    /**
     * Drawable resource id that refresh loads when not animated; 0 until set.
     */
    public int imgButton;
    /**
     * Chooses which icon slot refresh fills; the other slot is always left hidden.
     */
    public boolean iconLeft = true;
    /**
     * Click receiver set by ToolbarView; read through getDelegate, which throws while this is
     * null.
     */
    public ButtonClickListener delegate;
    /**
     * Title text; when empty, refresh hides the text view and switches to the fixed icon width.
     */
    public String titleButton = "";
    public LottieAnimationView leftIcon;
    public LottieAnimationView rightIcon;
    public AppCompatTextView txtTitle;

    /**
     * Chains to the three-argument constructor first, so the view is fully constructed before the
     * layout is inflated into it. Each child is then looked up by id and checked for null, which
     * throws if the layout lacks that id.
     */
    public ToolbarButton(Context context) {
        this(context, (AttributeSet) null);
        // toolbar button layout resource id
        inflate(context, R.layout.button_toolbar, this);
        View findViewById = findViewById(R.id.coverButton);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.coverButton)");
        this.button = (Button) findViewById;
        View findViewById2 = findViewById(R.id.leftIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.leftIcon)");
        setLeftIcon((LottieAnimationView) findViewById2);
        View findViewById3 = findViewById(R.id.rightIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.rightIcon)");
        setRightIcon((LottieAnimationView) findViewById3);
        View findViewById4 = findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.titleTextView)");
        setTxtTitle((AppCompatTextView) findViewById4);
        Button button = this.button;
        if (button != null) {
            // The listener is built with this button. The else branch cannot run, because button
            // was just assigned a checked non-null view.
            button.setOnClickListener(new ToolbarButtonClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
    }

    /**
     * Null or empty text hides the title with GONE so it takes no layout space; the text is set
     * either way.
     */
    private final void setTitleText(String text) {
        getTxtTitle().setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        getTxtTitle().setText(text);
    }

    /**
     * Reapplies every configuration field to the child views, so call it after any setter change.
     * It must run only after the Context constructor has bound the views, or the getters throw.
     * Both icons are hidden first, so exactly one slot ends up visible.
     */
    public final void refresh() {
        setTitleText(this.titleButton);
        getLeftIcon().setVisibility(View.GONE);
        getRightIcon().setVisibility(View.GONE);
        if (this.animated) {
            if (this.iconLeft) {
                LottieAnimationView leftIcon = getLeftIcon();
                leftIcon.setAnimation(getAnimatedRes());
                // -1 is LottieDrawable.INFINITE, so the animation loops until it is stopped.
                leftIcon.setRepeatCount(-1);
                leftIcon.playAnimation();
                leftIcon.setVisibility(View.VISIBLE);
            } else {
                LottieAnimationView rightIcon = getRightIcon();
                rightIcon.setAnimation("premium.json");
                rightIcon.setRepeatCount(-1);
                rightIcon.playAnimation();
                rightIcon.setVisibility(View.VISIBLE);
            }
        } else if (this.iconLeft) {
            // The Lottie view is an ImageView, so Glide can load the plain drawable resource id
            // into the same slot used for animations.
            Glide.with(getContext()).load(this.imgButton).into(getLeftIcon());
            getLeftIcon().setVisibility(View.VISIBLE);
        } else {
            Glide.with(getContext()).load(this.imgButton).into(getRightIcon());
            getRightIcon().setVisibility(View.VISIBLE);
        }
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. Example: title "" gives width
        // toolbar_button_icon_width in pixels with wrap-content height, while title "Back" gives
        // match-parent width with wrap-content height. The else-if below is the exact negation of
        // this test.
        if (TextUtils.isEmpty(this.titleButton)) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "<this>");
            // fixed width dimension resource id for icon-only buttons
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.toolbar_button_icon_width);
            setLayoutParams(layoutParams);
        } else if (!TextUtils.isEmpty(this.titleButton)) {
            setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }
    }

    public final String getAnimatedRes() {
        return this.animatedRes;
    }

    /**
     * Throws UninitializedPropertyAccessException until setDelegate has been called.
     */
    public final ButtonClickListener getDelegate() {
        ButtonClickListener buttonClickListener = this.delegate;
        if (buttonClickListener != null) {
            return buttonClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    public final int getImgButton() {
        return this.imgButton;
    }

    /**
     * This getter and those for rightIcon and txtTitle throw UninitializedPropertyAccessException
     * when the views were never bound, as after the attribute-set constructors.
     */
    public final LottieAnimationView getLeftIcon() {
        LottieAnimationView lottieAnimationView = this.leftIcon;
        if (lottieAnimationView != null) {
            return lottieAnimationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leftIcon");
        throw null;
    }

    public final LottieAnimationView getRightIcon() {
        LottieAnimationView lottieAnimationView = this.rightIcon;
        if (lottieAnimationView != null) {
            return lottieAnimationView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rightIcon");
        throw null;
    }

    public final String getTitleButton() {
        return this.titleButton;
    }

    public final AppCompatTextView getTxtTitle() {
        AppCompatTextView appCompatTextView = this.txtTitle;
        if (appCompatTextView != null) {
            return appCompatTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("txtTitle");
        throw null;
    }

    public final void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Rejects null through Kotlin's Intrinsics; the new asset takes effect only on the next
     * refresh.
     */
    public final void setAnimatedRes(String animatedRes) {
        Intrinsics.checkNotNullParameter(animatedRes, "<set-?>");
        this.animatedRes = animatedRes;
    }

    public final void setDelegate(ButtonClickListener buttonClickListener) {
        Intrinsics.checkNotNullParameter(buttonClickListener, "<set-?>");
        this.delegate = buttonClickListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Button button = this.button;
        if (button != null) {
            button.setEnabled(enabled);
            getLeftIcon().setEnabled(enabled);
            getRightIcon().setEnabled(enabled);
            setAlpha(enabled ? 1.0f : 0.5f);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("button");
        throw null;
    }

    /**
     * Read only by refresh, so call refresh afterwards for the change to show.
     */
    public final void setIconLeft(boolean iconLeft) {
        this.iconLeft = iconLeft;
    }

    public final void setImgButton(int imgButton) {
        this.imgButton = imgButton;
    }

    public final void setLeftIcon(LottieAnimationView lottieAnimationView) {
        Intrinsics.checkNotNullParameter(lottieAnimationView, "<set-?>");
        this.leftIcon = lottieAnimationView;
    }

    public final void setRightIcon(LottieAnimationView lottieAnimationView) {
        Intrinsics.checkNotNullParameter(lottieAnimationView, "<set-?>");
        this.rightIcon = lottieAnimationView;
    }

    public final void setTitleButton(String titleButton) {
        Intrinsics.checkNotNullParameter(titleButton, "<set-?>");
        this.titleButton = titleButton;
    }

    public final void setTxtTitle(AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.txtTitle = appCompatTextView;
    }

    /**
     * The attribute-set constructors reach only the RelativeLayout superclass: no layout is
     * inflated and no child fields are set.
     */
    public ToolbarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
