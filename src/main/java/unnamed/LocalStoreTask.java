/*
 * A Runnable that applies one of two static LocalStore methods to a stored key list; kind 0
 * selects q and any other value selects m.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

import java.util.List;

public final class LocalStoreTask implements Runnable {
    public LocalStoreTask(LocalStore localStore, List keys, int i) {
        this.kind = i;
        this.localStore = localStore;
        this.keys = keys;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LocalStore.q(localStore, keys);
                break;
            default:
                LocalStore.m(localStore, keys);
                break;
        }
    }

    public final int kind;

    public final LocalStore localStore;

    public final List keys;
}
