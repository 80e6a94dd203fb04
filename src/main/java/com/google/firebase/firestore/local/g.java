/*
 * Consumer adapter whose constructor picks the target: a long[] receives Long values through a
 * MemoryLruReferenceDelegate helper, or a wrapped Consumer goes to an SQLiteSchema helper with
 * each Cursor row.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

public final class g implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public g(Consumer b) {
        a = 1;
        this.b = b;
    }

    public g(long[] b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // Tag 0 comes only from the long[] constructor; tag 1 falls to the default branch.
        switch (a) {
            case 0:
                MemoryLruReferenceDelegate.a((long[]) b, (Long) o);
                return;
            default:
                SQLiteSchema.q((Consumer) b, (Cursor) o);
                return;
        }
    }
}
