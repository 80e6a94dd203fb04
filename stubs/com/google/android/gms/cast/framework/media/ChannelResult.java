// Part of the Cast framework stand-in (no class of the real SDK): the PendingResult that
// RemoteMediaClient's commands return; it completes when the stand-in's receiver has answered.
package com.google.android.gms.cast.framework.media;

import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ChannelResult extends PendingResult<RemoteMediaClient.MediaChannelResult> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile RemoteMediaClient.MediaChannelResult result;
    private ResultCallback<? super RemoteMediaClient.MediaChannelResult> callback;
    private boolean canceled;

    void set(Status status) {
        if (result != null) {
            return;
        }
        result = () -> status;
        done.countDown();
        if (callback != null && !canceled) {
            callback.onResult(result);
        }
    }

    @Override
    public RemoteMediaClient.MediaChannelResult await() {
        return await(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
    }

    @Override
    public RemoteMediaClient.MediaChannelResult await(long time, TimeUnit unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        try {
            if (!done.await(time, unit)) {
                return () -> Status.RESULT_TIMEOUT;
            }
        } catch (InterruptedException e) {
            return () -> Status.RESULT_INTERRUPTED;
        }
        return result;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void setResultCallback(ResultCallback<? super RemoteMediaClient.MediaChannelResult> callback) {
        this.callback = callback;
        if (result != null && !canceled) {
            callback.onResult(result);
        }
    }

    @Override
    public void setResultCallback(ResultCallback<? super RemoteMediaClient.MediaChannelResult> callback, long time, TimeUnit unit) {
        // Unlike the Play services PendingResult, which delivers a timeout status when this time
        // runs out, time and unit are ignored here.
        setResultCallback(callback);
    }
}
