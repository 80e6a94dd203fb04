package unnamed;

import android.content.DialogInterface;

import co.solvaza.library.views.BaseApplication;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DialogDismissListener(Function0 callback) {
        this.callback = callback;
    }

    /**
     * The update dialog's dismiss: the application drops the dialog, so the next one is built
     * afresh.
     */
    public DialogDismissListener(BaseApplication application) {
        this.callback = () -> {
            application.setForceUpdateDialog(null);
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * The store loading dialog's dismiss from outside (its own dismissal takes this listener off
     * first): the dialog drops its timeout and tells its callback.
     */
    public DialogDismissListener(co.solvaza.library.views.customs.LoadingDSDialog dialog) {
        this.callback = () -> {
            dialog.dismissLoading(false);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Function0 callback = this.callback;
        BaseApplication application = BaseApplication.instance;
        // Dismisses first and then runs the optional callback. A null callback only closes the
        // dialog, and the clicked button index is ignored.
        dialog.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }
}
