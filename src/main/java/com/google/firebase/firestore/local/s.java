/*
 * Consumer adapter that binds an owner and two arguments for a static helper, which also takes
 * each Cursor row. The owner is a reference delegate with an int[] and a List, a remote-document
 * cache with a BackgroundQueue and a Map, or a target cache with a SparseArray and an int[].
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.util.SparseArray;

import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.List;
import java.util.Map;

public final class s implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public s(SQLiteLruReferenceDelegate b, int[] c, List d) {
        a = 0;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public s(SQLiteRemoteDocumentCache b, BackgroundQueue c, Map d) {
        a = 1;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * The parameters arrive as (d, c) but are stored by name, so c still holds the int[] and d the
     * SparseArray, which is the order the tag-2 call expects.
     */
    public s(SQLiteTargetCache b, SparseArray d, int[] c) {
        a = 2;
        this.b = b;
        this.d = d;
        this.c = c;
    }

    @Override
    public final void accept(Object o) {
        // Tags 0 and 1 have their own cases; only tag 2, from the SQLiteTargetCache constructor,
        // reaches default.
        switch (a) {
            case 0:
                SQLiteLruReferenceDelegate.a((SQLiteLruReferenceDelegate) b, (int[]) c, (List) d, (Cursor) o);
                return;
            case 1:
                SQLiteRemoteDocumentCache.b((SQLiteRemoteDocumentCache) b, (BackgroundQueue) c, (Map) d, (Cursor) o);
                return;
            default:
                SQLiteTargetCache.d((SQLiteTargetCache) b, (SparseArray) d, (int[]) c, (Cursor) o);
                return;
        }
    }
}
