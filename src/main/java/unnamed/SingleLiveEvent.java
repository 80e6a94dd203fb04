/*
 * A LiveData that delivers each set or posted value at most once. Every setValue() or postValue()
 * raises the pending flag, and the wrapped observer forwards a value only if it can clear that
 * flag. When several observers are registered, the first one to run consumes the value and the
 * rest skip it.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);
    public static final int INITIAL = 0;

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        Function1 observerFun = new Function1() {
            public Object invoke(Object t) {
                T aT = (T)t;
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(aT);
                }
                return Unit.INSTANCE;
            }
        };
        super.observe(owner, new ObserverWrapper(observerFun, 1));
    }

    @MainThread
    @Override
    public void postValue(T value) {
        pending.set(true);
        super.postValue(value);
    }

    @MainThread
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
