/*
 * Non-cancelable loading dialog whose setup clears the title text and whose onResume installs a
 * LoadingKeyListener. CommonBaseFragment creates it through LoadingViewFactory for its LoadingView
 * entry.
 */
package co.solvaza.library.views.customs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.solvaza.library.databinding.LoadingViewBinding;
import co.solvaza.library.views.base.CommonBaseDialogFragment;

import unnamed.LoadingKeyListener;

public final class LoadingView extends CommonBaseDialogFragment<LoadingViewBinding> {

    public static final int DEFAULT_STATE = 0;

    public LoadingView() {
        super(LoadingViewBinding.class);
    }

    @Override
    public void setupView(@Nullable Bundle savedInstanceState) {
        LoadingViewBinding binding = this.binding;
        if (binding != null) {
            setCancelable(false);
            binding.loadingTitleTextView.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The key listener is set again on every resume, after super has run, rather than once
        // during setup.
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setOnKeyListener(new LoadingKeyListener(this));
    }
}
