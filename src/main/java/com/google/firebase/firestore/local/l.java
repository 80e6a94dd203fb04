/*
 * Consumer adapter that passes each Cursor row to a static helper, either with a Map for
 * SQLiteIndexManager or with the stored instance for SQLiteSchema.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class l implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public l(SQLiteSchema b) {
        a = 1;
        this.b = b;
    }

    public l(Map b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // Only the Map constructor sets tag 0; tag 1 from the SQLiteSchema constructor falls to
        // default.
        switch (a) {
            case 0:
                SQLiteIndexManager.h((Map) b, (Cursor) o);
                return;
            default:
                SQLiteSchema.m((SQLiteSchema) b, (Cursor) o);
                return;
        }
    }
}
