/*
 * Consumer adapter that binds three values for a static helper, which also receives each Cursor
 * row. Its five constructors cover index lookups by FieldIndex and DocumentKey, mutation-queue
 * reads into a Set and a List, remote-document and overlay reads that take a BackgroundQueue and a
 * Map, and target lookups that fill a TargetDataHolder. The int a set by each constructor keeps
 * the casts in accept() matched to the stored types.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public final class p implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    /**
     * Owner or first argument: a SortedSet, SQLiteMutationQueue, SQLiteRemoteDocumentCache,
     * SQLiteTargetCache or SQLiteDocumentOverlayCache, depending on a.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    public p(SQLiteDocumentOverlayCache b, BackgroundQueue c, Map d) {
        a = 4;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public p(SQLiteMutationQueue b, Set c, List d) {
        a = 1;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public p(SQLiteRemoteDocumentCache b, BackgroundQueue c, Map d) {
        a = 2;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public p(SQLiteTargetCache b, Target c, SQLiteTargetCache.TargetDataHolder d) {
        a = 3;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public p(SortedSet b, FieldIndex c, DocumentKey d) {
        a = 0;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void accept(Object o) {
        // Tags 0 to 3 are handled explicitly; tag 4, set only by the SQLiteDocumentOverlayCache
        // constructor, lands in default.
        switch (a) {
            case 0:
                SQLiteIndexManager.g((SortedSet) b, (FieldIndex) c, (DocumentKey) d, (Cursor) o);
                return;
            case 1:
                SQLiteMutationQueue.g((SQLiteMutationQueue) b, (Set) c, (List) d, (Cursor) o);
                return;
            // Cases 2 and 4 share the same BackgroundQueue and Map argument shape but go to
            // different owners, so swapping their tags would throw ClassCastException when b is
            // cast.
            case 2:
                SQLiteRemoteDocumentCache.a((SQLiteRemoteDocumentCache) b, (BackgroundQueue) c, (Map) d, (Cursor) o);
                return;
            case 3:
                SQLiteTargetCache.b((SQLiteTargetCache) b, (Target) c, (SQLiteTargetCache.TargetDataHolder) d,
                        (Cursor) o);
                return;
            default:
                SQLiteDocumentOverlayCache.e((SQLiteDocumentOverlayCache) b, (BackgroundQueue) c, (Map) d, (Cursor) o);
                return;
        }
    }
}
