/*
 * Wraps an owner object and an int so that one instance can act either as a Function over Cursor
 * rows or as a Supplier, each forwarding to a static helper.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Function;
import com.google.firebase.firestore.util.Supplier;

public final class b0 implements Function, Supplier {
    /**
     * Only apply() suits a SQLiteMutationQueue owner, and only get() suits a LocalStore owner;
     * calling the other method throws ClassCastException on this cast.
     */
    public final Object c;
    public final int d;

    public b0(LocalStore c, int d) {
        this.c = c;
        this.d = d;
    }

    public b0(SQLiteMutationQueue c, int d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public Object apply(Object o) {
        return SQLiteMutationQueue.l((SQLiteMutationQueue) c, d, (Cursor) o);
    }

    @Override
    public Object get() {
        return LocalStore.p((LocalStore) c, d);
    }
}
