/*
 * Base service that carries a lazily assigned tracking id from ServiceIdFactory and unregisters
 * itself from EventManager when it is destroyed.
 */
package co.solvaza.library.views.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import co.solvaza.library.managers.EventManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.TrackableView;

public class CommonBaseService extends Service implements TrackableView {
    public final Lazy idLazy = LazyKt.lazy(ServiceIdFactory.INSTANCE);

    @Override
    public int getTrackingId() {
        return ((Number) idLazy.getValue()).intValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventManager.INSTANCE.unRegister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to it, so the service can only be used as a
        // started service.
        return null;
    }
}
