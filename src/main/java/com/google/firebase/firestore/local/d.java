/*
 * Adapts a Consumer callback onto one of two static helpers, chosen by the constructor: a rolling
 * sequence-number buffer fed TargetData, or a mutation queue fed Cursor rows.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

public final class d implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public d(LruGarbageCollector.RollingSequenceNumberBuffer b) {
        a = 0;
        this.b = b;
    }

    public d(SQLiteMutationQueue b) {
        a = 1;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // Tag 1 reaches the default branch. Passing a Cursor while the tag is 0, or TargetData
        // while it is 1, fails its cast.
        switch (a) {
            case 0:
                LruGarbageCollector.a((LruGarbageCollector.RollingSequenceNumberBuffer) b, (TargetData) o);
                return;
            default:
                SQLiteMutationQueue.b((SQLiteMutationQueue) b, (Cursor) o);
                return;
        }
    }
}
