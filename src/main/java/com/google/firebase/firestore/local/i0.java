/*
 * Runnable that defers a call on a SQLiteSchema or LocalStore instance to a static helper, with
 * the constructor overload fixing which one.
 */
package com.google.firebase.firestore.local;

public final class i0 implements Runnable {
    // Selects which callback run() forwards to.
    public final int c;
    public final Object d;

    public i0(LocalStore d) {
        c = 1;
        this.d = d;
    }

    public i0(SQLiteSchema d) {
        c = 0;
        this.d = d;
    }

    @Override
    public final void run() {
        // The constructor sets the tag and the owner type together, so each cast below matches the
        // stored object.
        switch (c) {
            case 0:
                SQLiteSchema.b((SQLiteSchema) d);
                return;
            default:
                LocalStore.c((LocalStore) d);
                return;
        }
    }
}
