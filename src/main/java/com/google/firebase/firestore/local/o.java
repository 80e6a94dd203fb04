/*
 * Consumer adapter for Cursor rows. Each row goes, with a stored owner and a Map, List or
 * Consumer, to a static helper on SQLiteIndexManager, SQLiteMutationQueue or SQLiteTargetCache,
 * depending on the constructor used.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.List;
import java.util.Map;

public final class o implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    /**
     * Second argument, typed by the constructor: a Map for tag 0, a List for tag 1 and a Consumer
     * for tag 2.
     */
    public final Object c;

    public o(SQLiteIndexManager b, Map c) {
        a = 0;
        this.b = b;
        this.c = c;
    }

    public o(SQLiteMutationQueue b, List c) {
        a = 1;
        this.b = b;
        this.c = c;
    }

    public o(SQLiteTargetCache b, Consumer c) {
        a = 2;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void accept(Object o1) {
        // Every branch casts its input to Cursor; tag 2 reaches default.
        switch (a) {
            case 0:
                SQLiteIndexManager.b((SQLiteIndexManager) b, (Map) c, (Cursor) o1);
                return;
            case 1:
                SQLiteMutationQueue.d((SQLiteMutationQueue) b, (List) c, (Cursor) o1);
                return;
            default:
                SQLiteTargetCache.c((SQLiteTargetCache) b, (Consumer) c, (Cursor) o1);
                return;
        }
    }
}
