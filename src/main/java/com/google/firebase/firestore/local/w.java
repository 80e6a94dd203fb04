/*
 * Consumer adapter that fixes two arguments and forwards each Cursor row to a static helper: a
 * SQLiteMutationQueue with a List, or a SQLiteSchema with a String.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class w implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    /**
     * Either a List or a String, matched to b by the constructor; accept() relies on tag a to cast
     * both correctly.
     */
    public final Object c;

    public w(SQLiteMutationQueue b, List c) {
        a = 0;
        this.b = b;
        this.c = c;
    }

    public w(SQLiteSchema b, String c) {
        a = 1;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void accept(Object o) {
        switch (a) {
            case 0:
                SQLiteMutationQueue.c((SQLiteMutationQueue) b, (List) c, (Cursor) o);
                return;
            default:
                SQLiteSchema.p((SQLiteSchema) b, (String) c, (Cursor) o);
                return;
        }
    }
}
