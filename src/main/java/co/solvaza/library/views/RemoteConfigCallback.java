/*
 * Function1 callback that takes a config string and, only when it is non-empty, launches
 * ReloadRemoteConfigCoroutine on a new scope built on the default dispatcher.
 */
package co.solvaza.library.views;

import unnamed.Function1;
import unnamed.KotlinIntrinsics;
import unnamed.LambdaBase;
import unnamed.Unit;
import unnamed.Defaults;
import unnamed.CoroutineScopes;
import unnamed.CoroutineLauncher;

public final class RemoteConfigCallback extends LambdaBase implements Function1 {
    public final BaseApplication this$0;

    public RemoteConfigCallback(BaseApplication baseApplication) {
        super(1);
        this.this$0 = baseApplication;
    }

    @Override
    public Object invoke(Object o) {
        String obj = (String) o;
        KotlinIntrinsics.checkNotNullExpressionValue(obj, "it");
        // An empty string means there is nothing to reload, so no coroutine is started.
        if (obj.length() > 0) {
            CoroutineLauncher.launch$default(CoroutineScopes.create(Defaults.DEFAULT_DISPATCHER), null, null, new ReloadRemoteConfigCoroutine(this$0, obj, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
