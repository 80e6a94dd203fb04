/*
 * WebView that fades an attached menu view out while the page is touched, dragged or scrolled, and
 * back in when the touch ends or is cancelled. Before each back or forward navigation it resets an
 * attached view model. Both collaborators are set from outside through setMenuView and
 * setViewModel; until they are set, menu handling and resets are skipped. The menu's tag records
 * the last requested direction, so repeated events start at most one fade per change.
 */
package co.solvaza.castandroid.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.util.Objects;

import co.solvaza.castandroid.views.youtube.YoutubeViewModel;

public final class YoutubeWebView extends WebView {
    @Nullable
    public View menuView;
    @Nullable
    public YoutubeViewModel viewModel;

    public YoutubeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoutubeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The tag is checked and set before the fade starts, so a drag that sends many move events
     * fades the menu only once. The 600 ms fade targets only the menu, with this view as the
     * transition root.
     */
    public final void hideMenuView() {
        View menu = this.menuView;
        if (menu != null) {
            ViewGroup parent = this;
            if (!Objects.equals(menu.getTag(), "hideDown")) {

                menu.setTag("hideDown");
                Transition fade = new Fade();
                fade.setDuration(600L);
                fade.addTarget(menu);
                TransitionManager.beginDelayedTransition(parent, fade);
                menu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void goBack() {
        // Resets the model, when one is set, before delegating, so the reset happens ahead of the
        // navigation.
        YoutubeViewModel model = this.viewModel;
        if (model != null) {
            model.reset();
        }

        super.goBack();
    }

    @Override
    public void goForward() {
        YoutubeViewModel model = this.viewModel;
        if (model != null) {
            model.reset();
        }

        super.goForward();
    }

    // Hides the menu while the page is touched or scrolled and shows it again on release.
    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        Integer action = null;
        if (event != null) {
            action = event.getAction();
        }

        boolean matched;
        // 8 and 2 are MotionEvent ACTION_SCROLL and ACTION_MOVE; below, 0 is ACTION_DOWN and 3 and
        // 1 are ACTION_CANCEL and ACTION_UP. A null event leaves action null, matches nothing and
        // only reaches super.
        if (action != null && action == 8) {
            matched = true;
        } else {
            matched = action != null && action == 2;
        }

        if (matched) {
            this.hideMenuView();
        } else if ((action != null) && (action == 0)) {
            this.hideMenuView();
        } else {
            if ((action != null) && ((action == 3 || (action == 1)))) {
                matched = true;
            } else {
                matched = false;
            }

            if (matched) {
                View menu = this.menuView;
                if (menu != null) {
                    ViewGroup parent = this;

                    // This mirrors hideMenuView's guard using the show tag. The event is still
                    // passed to the superclass afterwards.
                    if (!Objects.equals(menu.getTag(), "showUp")) {
                        menu.setTag("showUp");
                        Transition fade = new Fade();
                        fade.setDuration(600L);
                        fade.addTarget(menu);
                        TransitionManager.beginDelayedTransition(parent, fade);
                        menu.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public final void setMenuView(@NonNull View view) {
        this.menuView = view;
    }

    public final void setViewModel(@NonNull YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
