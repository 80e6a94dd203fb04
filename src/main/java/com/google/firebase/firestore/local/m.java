/*
 * Two-argument Consumer adapter that binds two objects at construction and takes the third from
 * accept(). Mode 0 forwards an IndexEntry with an SQLiteIndexManager and a Document; mode 1
 * forwards a ResourcePath with a collection-parent index and an SQLiteStatement to an SQLiteSchema
 * helper.
 */
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

public final class m implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;
    /**
     * Second bound argument: a Document in mode 0 or an SQLiteStatement in mode 1. Its type always
     * pairs with b according to the constructor used.
     */
    public final Object c;

    public m(MemoryIndexManager.MemoryCollectionParentIndex b, SQLiteStatement c) {
        a = 1;
        this.b = b;
        this.c = c;
    }

    public m(SQLiteIndexManager b, Document c) {
        a = 0;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void accept(Object o) {
        switch (a) {
            case 0:
                SQLiteIndexManager.a((SQLiteIndexManager) b, (Document) c, (IndexEntry) o);
                return;
            default:
                SQLiteSchema.f((MemoryIndexManager.MemoryCollectionParentIndex) b, (SQLiteStatement) c,
                        (ResourcePath) o);
                return;
        }
    }
}
