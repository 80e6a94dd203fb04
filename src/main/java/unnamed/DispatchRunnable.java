/*
 * Bundles one of fifteen deferred calls into a single Runnable. Each constructor stores a kind tag
 * together with a receiver and an argument, and run() switches on that tag, casts both fields back
 * to the types that constructor took, and makes the matching call. Most kinds forward to a static
 * method on the receiver's class. Kinds 5 to 8 do their work inline instead: a progress callback,
 * a preference write, a work-queue item and a login-button tooltip check. The fields are final and
 * set only in the constructors, so what run() does is fixed once the object is built.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). Each constructor sets a distinct value from 0 to 14, and that
     * value must stay paired with the casts in run(), or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * The first value captured for the call. Its runtime type depends on kind, so it is only ever
     * read through the cast in the matching case.
     */
    public final Object receiver;
    /**
     * The second value captured for the call, cast in run() the same way as receiver.
     */
    public final Object argument;

    @Override
    public final void run() {
        // Every case returns or throws, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                DispatchQueue.a((DispatchQueue) this.receiver, (Runnable) this.argument);
                return;
            case 1:
                MultiInstanceInvalidationClient$callback$1.b((MultiInstanceInvalidationClient) this.receiver, (String[]) this.argument);
                return;
            case 2:
                com.applovin.exoplayer2.b.g.a.h((com.applovin.exoplayer2.b.g.a) this.receiver, (com.applovin.exoplayer2.c.e) this.argument);
                return;
            case 3:
                com.applovin.exoplayer2.d.g.a.e((com.applovin.exoplayer2.d.g.a) this.receiver, (com.applovin.exoplayer2.d.g) this.argument);
                return;
            case 4:
                com.applovin.exoplayer2.m.n.a.a((com.applovin.exoplayer2.m.n.a) this.receiver, (Exception) this.argument);
                return;
            case 5:
                RequestBatch.Callback callback = (RequestBatch.Callback) this.receiver;
                com.facebook.c source = (com.facebook.c) this.argument;
                // The value read here is never used afterwards.
                int batchValue = com.facebook.c.j;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(source, "this$0");
                ((RequestBatch.ProgressCallback) callback).onProgress(source.c, source.g, source.e);
                return;
            case 6:
                String key = (String) this.receiver;
                String value = (String) this.argument;
                PreferenceStore store = PreferenceStore.INSTANCE;
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(value, "$value");
                // PreferenceStore must be initialized before sharedPreferences is read, so an
                // uninitialized store is set up here on first use.
                if (!PreferenceStore.initialized.get()) {
                    PreferenceStore.INSTANCE.initialize();
                }
                SharedPreferences sharedPreferences = PreferenceStore.sharedPreferences;
                if (sharedPreferences != null) {
                    // apply() commits the edit asynchronously, so the write may not yet be on disk
                    // when run() returns.
                    sharedPreferences.edit().putString(key, value).apply();
                    return;
                } else {
                    // This call always throws UninitializedPropertyAccessException, so the
                    // following throw statement is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case 7:
                WorkQueue.WorkNode node = (WorkQueue.WorkNode) this.receiver;
                WorkQueue queue = (WorkQueue) this.argument;
                Intrinsics.checkNotNullParameter(node, "$node");
                Intrinsics.checkNotNullParameter(queue, "this$0");
                try {
                    node.callback.run();
                    return;
                } finally {
                    queue.finishItem(node);
                }
            case 8:
                LoginButton loginButton = (LoginButton) this.receiver;
                AppSettings appSettings = (AppSettings) this.argument;
                int buttonValue = LoginButton.A;
                Intrinsics.checkNotNullParameter(loginButton, "this$0");
                // The tooltip is shown only when settings exist, the tooltip is enabled and the
                // button is VISIBLE (0). For example, a GONE button (8) skips it.
                if (appSettings != null && appSettings.toolTipEnabled && loginButton.getVisibility() == 0) {
                    loginButton.b(appSettings.toolTipContent);
                    return;
                }
                return;
            case 9:
                FirestoreClient.j((FirestoreClient) this.receiver, (List) this.argument);
                return;
            case 10:
                FirestoreClient.o((FirestoreClient) this.receiver, (EventListener) this.argument);
                return;
            case 11:
                BackgroundQueue.a((BackgroundQueue) this.receiver, (Runnable) this.argument);
                return;
            case 12:
                FirebaseMessaging.e((FirebaseMessaging) this.receiver, (TaskCompletionSource) this.argument);
                return;
            case 13:
                com.inmobi.media.cx.c((com.inmobi.media.cx) this.receiver, (String) this.argument);
                return;
            // Kind 14, and any value no constructor sets, lands here.
            default:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.receiver, (AdInfo) this.argument);
                return;
        }
    }

    /**
     * Each of the overloads below fixes the kind, in an order that does not follow the kind
     * numbers. The two FirestoreClient overloads are told apart only by the static type of their
     * second argument.
     */
    public DispatchRunnable(DispatchQueue queue, Runnable runnable) {
        kind = 0;
        this.receiver = queue;
        argument = runnable;
    }

    public DispatchRunnable(MultiInstanceInvalidationClient client, String[] tables) {
        kind = 1;
        this.receiver = client;
        argument = tables;
    }

    public DispatchRunnable(com.applovin.exoplayer2.b.g.a listener, com.applovin.exoplayer2.c.e event) {
        kind = 2;
        this.receiver = listener;
        argument = event;
    }

    public DispatchRunnable(com.applovin.exoplayer2.d.g.a listener, com.applovin.exoplayer2.d.g event) {
        kind = 3;
        this.receiver = listener;
        argument = event;
    }

    public DispatchRunnable(com.applovin.exoplayer2.m.n.a listener, Exception exception) {
        kind = 4;
        this.receiver = listener;
        argument = exception;
    }

    public DispatchRunnable(LoginButton loginButton, AppSettings appSettings) {
        kind = 8;
        this.receiver = loginButton;
        argument = appSettings;
    }

    public DispatchRunnable(FirestoreClient client, EventListener listener) {
        kind = 10;
        this.receiver = client;
        argument = listener;
    }

    public DispatchRunnable(FirestoreClient client, List list) {
        kind = 9;
        this.receiver = client;
        argument = list;
    }

    public DispatchRunnable(BackgroundQueue queue, Runnable runnable) {
        kind = 11;
        this.receiver = queue;
        argument = runnable;
    }

    public DispatchRunnable(FirebaseMessaging messaging, TaskCompletionSource taskSource) {
        kind = 12;
        this.receiver = messaging;
        argument = taskSource;
    }

    public DispatchRunnable(com.inmobi.media.cx target, String text) {
        kind = 13;
        this.receiver = target;
        argument = text;
    }

    public DispatchRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
        kind = 14;
        this.receiver = nativeAd;
        argument = adInfo;
    }

    public DispatchRunnable(WorkQueue.WorkNode node, WorkQueue queue) {
        kind = 7;
        this.receiver = node;
        argument = queue;
    }

    public DispatchRunnable(RequestBatch.Callback callback, com.facebook.c source) {
        kind = 5;
        this.receiver = callback;
        argument = source;
    }

    public DispatchRunnable(String key, String value) {
        kind = 6;
        this.receiver = key;
        argument = value;
    }
}
