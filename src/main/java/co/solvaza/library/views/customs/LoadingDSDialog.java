/*
 * Loading dialog that, during setup, posts two delayed tasks on its root layout: an auto-hide task
 * after 4 seconds and a timeout task after 10 seconds. dismissLoading is the shared exit path. It
 * cancels the pending timeout, tells onDismissCallback whether the dismissal came from outside,
 * and dismisses the dialog itself only for internal dismissals. The dialog is made non-cancelable,
 * so the system does not close it on a back press or an outside touch.
 */
package co.solvaza.library.views.customs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.solvaza.library.databinding.LoadingViewDsBinding;
import co.solvaza.library.views.BaseApplication;
import co.solvaza.library.views.base.CommonBaseDialogFragment;

import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AutoHideRunnable;
import unnamed.CloseClickListener;
import unnamed.DialogDismissListener;
import unnamed.LoadingKeyListener;
import unnamed.TimeoutRunnable;

public final class LoadingDSDialog extends CommonBaseDialogFragment<LoadingViewDsBinding> {

    public static final int DEFAULT_STATE = 0;

    public LoadingDSDialog() {
        super(LoadingViewDsBinding.class);
    }

    /**
     * Receives true when isInternalDismiss is false, meaning the dismissal did not start inside
     * this dialog; it may be left null.
     */
    public Function1<? super Boolean, Unit> onDismissCallback;

    /**
     * Kept in a field so that dismissLoading can remove the same instance from the root layout's
     * message queue.
     */
    public final Runnable timeoutRunnable = new TimeoutRunnable(this);

    public final void dismissLoading(boolean isInternalDismiss) {
        try {
            FragmentActivity fragmentActivity = getActivity();
            // A dialog that is not attached to an activity has nothing to dismiss.
            if (fragmentActivity == null) return;

            // Looks the dialog up under the tag LoadingDSDialog, so this method acts only when the
            // dialog was shown with that tag.
            Fragment loadingFragment = fragmentActivity
                    .getSupportFragmentManager()
                    .findFragmentByTag("LoadingDSDialog");
            if (loadingFragment == null
                    || fragmentActivity.isDestroyed()
                    || fragmentActivity.isFinishing()) return;

            // Removing the timeout stops it from firing after the dialog is gone; the auto-hide
            // task is not removed here.
            Optional.ofNullable(binding)
                    .map(loadingBinding -> loadingBinding.rootView)
                    .ifPresent(rootLayout -> rootLayout.removeCallbacks(timeoutRunnable));
            Optional.ofNullable(onDismissCallback)
                    .ifPresent(block -> block.invoke(!isInternalDismiss));

            // External dismissals only cancel the timeout and notify the callback. The dialog
            // closes itself only for internal ones, through the instance found by tag.
            if (isInternalDismiss) ((LoadingDSDialog) loadingFragment).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupView(@Nullable Bundle savedInstanceState) {
        try {
            LoadingViewDsBinding binding = this.binding;
            if (binding != null) {
                RelativeLayout rootLayout = binding.rootView;

                AutoHideRunnable autoHideRunnable = new AutoHideRunnable(binding);

                BaseApplication.getInstance();
                // Delays are in milliseconds: 4 * 1000L is 4 seconds here and 10 * 1000L below is
                // 10 seconds, both counted from setup.
                rootLayout.postDelayed(autoHideRunnable, 4 * 1000L);
                // timeout
                BaseApplication.getInstance();
                rootLayout.postDelayed(timeoutRunnable, 10 * 1000L);

                setCancelable(false);

                binding.closeButton.setOnClickListener(new CloseClickListener(this));
            }
            // Window and listener setup still runs when binding is null.
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null)
                    window.setBackgroundDrawableResource(co.solvaza.library.R.drawable.bg_layout_ds);
                dialog.setOnKeyListener(new LoadingKeyListener(this));
                dialog.setOnDismissListener(new DialogDismissListener(this));
            }
        } catch (Exception exc) {
            exc.fillInStackTrace();
        }
    }
}
