/*
 * Consumer adapter with two modes: it collects results from Cursor rows into an ArrayList through
 * an SQLiteIndexManager helper, or it registers each FieldIndex it receives with an IndexManager.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;

public final class j implements Consumer {
    // Selects which callback accept() forwards to.
    public final int a;
    public final Object b;

    public j(IndexManager b) {
        a = 1;
        this.b = b;
    }

    public j(ArrayList b) {
        a = 0;
        this.b = b;
    }

    @Override
    public final void accept(Object o) {
        // Mode 0 expects Cursor input and mode 1 expects FieldIndex input; passing the other type
        // throws ClassCastException.
        switch (a) {
            case 0:
                SQLiteIndexManager.c((ArrayList) b, (Cursor) o);
                return;
            default:
                ((IndexManager) b).addFieldIndex((FieldIndex) o);
                return;
        }
    }
}
