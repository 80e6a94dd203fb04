/*
 * Service that does not allow binding: onBind returns null, so clients can only start it.
 */
package co.solvaza.castandroid.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
