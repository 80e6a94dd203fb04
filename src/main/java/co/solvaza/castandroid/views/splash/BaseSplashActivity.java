/*
 * Base for splash screens that wait for a SplashReadyEvent from the EventManager publisher or a
 * 5000 ms timer, whichever comes first. When the preference helper says to skip waiting, onCreate
 * loads the interstitial at once and posts completion with "0s". The timeout path sets timedOut,
 * opens getNextIntent() and posts "5s (failed)". A later ready event is then ignored, while a
 * ready event that arrives first cancels the timer and reports the measured wait. The timer field
 * is shared by these paths and cleared by cancelTimer. onAdClosed moves on to the next screen and
 * finishes the whole task affinity.
 */
package co.solvaza.castandroid.views.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.base.BaseActivity;
import co.solvaza.library.managers.EventManager;

import java.util.Arrays;
import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.SharePreferenceHelper;
import kotlin.jvm.functions.Function1;
import unnamed.TimeoutTask;
import unnamed.SplashReadyEvent;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppUtilsKt;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.TrackingMapUtils;
import unnamed.ConnectExtensionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SplashCompletedEvent;

public abstract class BaseSplashActivity<T extends ViewBinding> extends BaseActivity<T> {

    /**
     * Set only by the timeout action and read by the ready handler, so at most one of the two
     * paths reports a real wait.
     */
    public boolean timedOut = false;

    public abstract Intent getNextIntent();

    public Timer timer;

    @Override
    public void onAdClosed() {
        startActivity(getNextIntent());
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The skip path schedules no timer and subscribes to no event. Calling cancelTimer here
        // clears any timer left from before.
        if (((SharePreferenceHelper) lazyHelper.getValue()).shouldSkipWaiting()) {
            loadInterstitialAd();
            cancelTimer();
            postSplashEvent(false, true, "0s");
        } else {
            final long startTime = System.currentTimeMillis();

            // runs when the splash screen waited too long
            Function0<Unit> timeoutAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        BaseSplashActivity.this.timedOut = true;
                        BaseSplashActivity.this.startActivity(BaseSplashActivity.this.getNextIntent());
                        BaseSplashActivity.this.finish();
                        // success is true here, so a SplashCompletedEvent is still posted with
                        // isShowingAd false. 5000L / 1000 is the integer 5, which gives "5s
                        // (failed)".
                        BaseSplashActivity.this.postSplashEvent(true, false, 5000L / 1000 + "s (failed)");
                    } catch (Exception exception) {
                        AppUtilsKt.logException(exception);
                    }

                    return Unit.INSTANCE;
                }
            };
            // Any earlier timer is cancelled before a new one is created, so only one timeout is
            // pending at a time.
            cancelTimer();
            timer = new Timer();
            // Timer.schedule needs a TimerTask, and this one fires once after 5000 ms unless
            // cancelTimer runs first.
            timer.schedule(new TimeoutTask((BaseSplashActivity<ViewBinding>) (BaseSplashActivity) this, timeoutAction), (long) 5000);
            // A tracking entry is created for this tracking id if it is missing, so the lookup
            // below can find a CompositeDisposable to hold the subscription.
            if (EventManager.INSTANCE.getTracking().get(this.getTrackingId()) == null) {
                TrackingMapUtils.registerTrackingKey(EventManager.INSTANCE.getTracking(), this.getTrackingId());
            }

            AppUtilsKt.logMessage(new StringBuilder("Rxbus, New event listener: ").append(this.getTrackingId()).toString());
            CompositeDisposable disposables = (CompositeDisposable) EventManager.INSTANCE.getTracking().get(this.getTrackingId());
            if (disposables != null) {
                Function1<SplashReadyEvent, Unit> onSplashReady = new Function1<SplashReadyEvent, Unit>() {
                    @Override
                    public Unit invoke(SplashReadyEvent event) {
                        try {
                            BaseSplashActivity activity;
                            // Once the timeout has fired and already opened the next screen, a
                            // late ready event does nothing.
                            if (!BaseSplashActivity.this.timedOut) {
                                BaseSplashActivity.this.loadInterstitialAd();
                                BaseSplashActivity.this.cancelTimer();
                                activity = BaseSplashActivity.this;
                                String waitingTime;
                                // Example: after 1234 ms the float is 1.234, which formats to
                                // "1.2" and then "1.2s". String.format uses the default locale, so
                                // the decimal separator can differ.
                                String formatted = String.format("%.1f",
                                        Arrays.copyOf(new Object[]{Float.valueOf((float) (System.currentTimeMillis() - startTime)
                                        / 1000)}, 1));
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                                waitingTime = formatted + "s";
                                AppUtilsKt.logMessage("Splash screen waiting " + waitingTime);
                                activity.postSplashEvent(true, true, waitingTime);
                            }
                        } catch (Exception exception) {
                            AppUtilsKt.logException(exception);
                        }

                        return Unit.INSTANCE;
                    }
                };

                // Observed on the main thread because the handler starts ad loading and posts
                // events. Adding the subscription to the tracked CompositeDisposable ties its
                // disposal to that entry.
                disposables.add(EventManager.INSTANCE.getPublisher()
                        .ofType(SplashReadyEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onSplashReady::invoke)
                );
            }
        }

    }

    @Override
    public void onStart() {
        // Loads the interstitial when reloadingLiveData reports false, then removes this observer.
        // This means only the first false value triggers a load.
        ConnectExtensionsKt.reloadingLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object status) {
                if (!(Boolean) status) {
                    BaseSplashActivity.this.loadInterstitialAd();
                    ConnectExtensionsKt.reloadingLiveData.removeObserver(this);
                }

            }
        });
        super.onStart();
    }

    /**
     * Tolerates a null timer. purge drops cancelled tasks from the timer's queue, and setting the
     * field to null lets onCreate schedule a fresh timer.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }

        if (timer != null) {
            timer.purge();
        }

        timer = null;
    }

    @CallSuper
    public void postSplashEvent(boolean success, boolean isShowingAd, String waitingTime) {
        Intrinsics.checkNotNullParameter(waitingTime, "waitingTime");
        if (success) {
            EventManager.post(new SplashCompletedEvent(waitingTime, isShowingAd));
        }

    }

    protected BaseSplashActivity(Class<T> clazz) {
        super(clazz);
    }
}
