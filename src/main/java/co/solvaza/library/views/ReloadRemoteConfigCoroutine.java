/*
 * Suspend lambda that passes a config string and the application object to
 * ReloadHelper.reloadConfig, printing and swallowing any Exception it throws. RemoteConfigCallback
 * creates and launches it. The coroutine machinery calls invoke, which builds a fresh copy through
 * create and runs invokeSuspend with Unit.
 */
package co.solvaza.library.views;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.DebugMetadata;
import unnamed.Preconditions;
import unnamed.ReloadHelper;
import unnamed.SuspendLambda;
import unnamed.Function2;
import unnamed.Unit;

@DebugMetadata(c = "co.solvaza.library.views.BaseApplication$reloadRemoteConfig$1$1$1", f = "BaseApplication.kt", l = {}, m = "invokeSuspend")
public final class ReloadRemoteConfigCoroutine extends SuspendLambda implements Function2 {
    public final BaseApplication this$0;
    public final String $it;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ReloadRemoteConfigCoroutine)create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create call builds a new instance carrying the same application and string, so
        // separate launches share no coroutine state.
        return (Continuation<Unit>) (Continuation) new ReloadRemoteConfigCoroutine(this$0, $it, (Continuation) continuation);
    }

    public ReloadRemoteConfigCoroutine(BaseApplication baseApplication, String str, Continuation<? super ReloadRemoteConfigCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation)continuation);
        this$0 = baseApplication;
        $it = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions.throwOnFailure(obj);
        ReloadHelper reloadHelper = ReloadHelper.INSTANCE;
        String config = this.$it;
        BaseApplication context = this.this$0;
        // Failures from reloadConfig are only printed, and the coroutine still completes with
        // Unit.
        try {
            reloadHelper.reloadConfig(config, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
