/*
 * Consumer adapter that passes each Cursor row either with a List to an SQLiteMutationQueue helper
 * or with the stored SQLiteSchema to one of its helpers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class u implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public u(SQLiteSchema b) {
        a = 1;
        this.b = b;
    }

    public u(List b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // The List constructor sets tag 0; the SQLiteSchema constructor sets tag 1, which default
        // handles.
        switch (a) {
            case 0:
                SQLiteMutationQueue.j((List) b, (Cursor) o);
                return;
            default:
                SQLiteSchema.n((SQLiteSchema) b, (Cursor) o);
                return;
        }
    }
}
