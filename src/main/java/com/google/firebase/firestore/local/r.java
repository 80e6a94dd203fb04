package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

public final class r implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public r(SQLiteSchema b) {
        a = 1;
        this.b = b;
    }

    public r(SQLiteTargetCache.DocumentKeysHolder b) {
        a = 2;
        this.b = b;
    }

    public r(Consumer b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        switch (a) {
            case 0:
                SQLiteLruReferenceDelegate.c((Consumer) b, (Cursor) o);
                return;
            case 1:
                SQLiteSchema.j((SQLiteSchema) b, (Cursor) o);
                return;
            default:
                SQLiteTargetCache.a((SQLiteTargetCache.DocumentKeysHolder) b, (Cursor) o);
                return;
        }
    }
}
