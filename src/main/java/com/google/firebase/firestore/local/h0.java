/*
 * Runnable that calls one of two static SQLiteSchema helpers on the stored schema, picked by the
 * int passed in.
 */
package com.google.firebase.firestore.local;

public final class h0 implements Runnable {
    // Selects which callback run() forwards to.
    public final int c;
    public final SQLiteSchema d;

    public h0(SQLiteSchema d, int i) {
        c = i;
        this.d = d;
    }

    @Override
    public final void run() {
        // Only 0 selects l(); every other value, not just 1, runs a().
        switch (c) {
            case 0:
                SQLiteSchema.l(d);
                return;
            default:
                SQLiteSchema.a(d);
                return;
        }
    }
}
