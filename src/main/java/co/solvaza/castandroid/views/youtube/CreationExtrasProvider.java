/*
 * Lazy supplier of view-model creation extras. Each invoke reads the activity's default extras at
 * that moment and throws a null-check exception if the activity returns null, rather than passing
 * null on.
 */
package co.solvaza.castandroid.views.youtube;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras,"this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(final Function0 extrasProducer, final ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
