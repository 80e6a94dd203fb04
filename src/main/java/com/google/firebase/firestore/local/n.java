/*
 * Consumer adapter that holds two arguments for a static helper: an SQLiteIndexManager and a
 * Document receive each IndexEntry, or a boolean[] and an SQLiteStatement receive each Cursor row
 * for SQLiteSchema.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.util.Consumer;

public final class n implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Either an SQLiteIndexManager or a boolean[]; accept() uses tag a to know which cast applies.
     */
    public final Object b;
    public final Object c;

    public n(SQLiteIndexManager b, Document c) {
        a = 0;
        this.b = b;
        this.c = c;
    }

    public n(boolean[] b, SQLiteStatement c) {
        a = 1;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void accept(Object o) {
        // Tag 1 comes only from the boolean[] constructor and takes the default branch.
        switch (a) {
            case 0:
                SQLiteIndexManager.f((SQLiteIndexManager) b, (Document) c, (IndexEntry) o);
                return;
            default:
                SQLiteSchema.e((boolean[]) b, (SQLiteStatement) c, (Cursor) o);
                return;
        }
    }
}
