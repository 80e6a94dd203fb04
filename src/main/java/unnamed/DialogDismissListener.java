package unnamed;

import android.content.DialogInterface;

import co.solvaza.library.views.BaseApplication;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public DialogDismissListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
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
