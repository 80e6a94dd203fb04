/*
 * Supplies creation extras to the activity's ViewModelLazy, reading the activity's default extras
 * on each invoke instead of holding them from construction.
 */
package co.solvaza.castandroid.views.albumvideolist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumVideoListActivity$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final ComponentActivity activity;

    public AlbumVideoListActivity$CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public CreationExtras invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        // A null value fails here with a NullPointerException that carries the quoted expression,
        // before any view model is built.
        Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        return creationExtras;
    }
}
