/*
 * Consumer adapter that forwards each Cursor row either with a List to an SQLiteMutationQueue
 * helper or with a wrapped Consumer to an SQLiteSchema helper.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class v implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public v(Consumer b) {
        a = 1;
        this.b = b;
    }

    public v(List b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // Tag 0 belongs to the List constructor; the Consumer constructor's tag 1 falls to
        // default.
        switch (a) {
            case 0:
                SQLiteMutationQueue.h((List) b, (Cursor) o);
                return;
            default:
                SQLiteSchema.h((Consumer) b, (Cursor) o);
                return;
        }
    }
}
