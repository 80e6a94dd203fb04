/*
 * Cast media intent receiver named in the Cast media options. Custom actions not handled by the
 * base class are only null-checked and otherwise ignored.
 */
package co.solvaza.castandroid.googlecast;

import android.content.Intent;

import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class MyMediaIntentReceiver extends MediaIntentReceiver {
    
    @Override
    public void onReceiveOtherAction(String action, Intent intent) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(intent, "intent");
    }
    
}
