/*
 * Consumer adapter over three owners: a List and an SQLiteTargetCache each get Cursor rows through
 * a static helper, and an IndexManager has each FieldIndex it receives deleted.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

import java.util.List;

public final class k implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public k(IndexManager b) {
        a = 2;
        this.b = b;
    }

    public k(SQLiteTargetCache b) {
        a = 1;
        this.b = b;
    }

    public k(List b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // Tags 0 and 1 match the List and SQLiteTargetCache constructors; tag 2, from the
        // IndexManager constructor, is the only one that reaches the default branch.
        switch (a) {
            case 0:
                SQLiteIndexManager.e((List) b, (Cursor) o);
                return;
            case 1:
                SQLiteTargetCache.e((SQLiteTargetCache) b, (Cursor) o);
                return;
            default:
                ((IndexManager) b).deleteFieldIndex((FieldIndex) o);
                return;
        }
    }
}
