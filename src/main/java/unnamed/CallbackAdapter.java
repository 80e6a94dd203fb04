/*
 * Adapts one stored object to several callback interfaces. Each callback casts element to the type
 * that one constructor takes and forwards to a static helper on that type. The String constructor
 * serves getInterpolation, the token provider serves token changes, the reporting coordinator
 * serves task continuations, the local store serves get(), and the extractors factory serves
 * progressive media extractor creation. Calling a callback that does not match the constructor
 * used fails with ClassCastException from the cast.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

public final class CallbackAdapter implements Interpolator, com.applovin.exoplayer2.h.s.a, Continuation, AppCheckTokenListener,
        Supplier {
    /**
     * Holds whichever object the constructor received; it is never reassigned after construction.
     */
    public final Object element;

    public CallbackAdapter(com.applovin.exoplayer2.e.l extractorsFactory) {
        this.element = extractorsFactory;
    }

    public CallbackAdapter(SessionReportingCoordinator reportingCoordinator) {
        this.element = reportingCoordinator;
    }

    public CallbackAdapter(FirebaseAppCheckTokenProvider tokenProvider) {
        this.element = tokenProvider;
    }

    public CallbackAdapter(LocalStore localStore) {
        this.element = localStore;
    }

    public CallbackAdapter(String easing) {
        this.element = easing;
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult result) {
        FirebaseAppCheckTokenProvider.c((FirebaseAppCheckTokenProvider) element,result);
    }

    @Override
    public float getInterpolation(float value) {
        return Transition.f((String) element,value);
    }

    @Override
    public Object then(Task task) {
        SessionReportingCoordinator reportingCoordinator = (SessionReportingCoordinator) element;
        return SessionReportingCoordinator.a(reportingCoordinator,task);
    }


    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) element;
        return LocalStore.r(localStore);
    }


    @Override
    public com.applovin.exoplayer2.h.s createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u.a.b((com.applovin.exoplayer2.e.l) element);
    }
}
