// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient
// (play-services-cast-framework): the Cast SDK needs Google Play services, which this host lacks.
// Sends the media commands to the stand-in's receiver (CastReceiver, which fetches the loaded URL
// over HTTP) and reports its status to the registered Callbacks and ProgressListeners on the main
// thread. Made by CastSession; get it with CastSession.getRemoteMediaClient().
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastReceiver;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteMediaClient {
    private final CastReceiver receiver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable statusListener = this::onReceiverStatus;
    private final List<Callback> callbacks = new ArrayList<>();
    private final Map<ProgressListener, Runnable> progressListeners = new HashMap<>();

    /** Stand-in only: CastSession makes the client of its receiver. */
    public RemoteMediaClient(CastReceiver receiver) {
        this.receiver = receiver;
        receiver.setStatusListener(statusListener);
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Reports the stream position to the listener every periodMs while media is loaded. */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (progressListeners.get(listener) != this || receiver.getStatusListener() != statusListener) {
                    return;
                }
                if (receiver.getMediaInfo() != null && !receiver.isLoading()) {
                    listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                }
                handler.postDelayed(this, periodMs);
            }
        };
        progressListeners.put(listener, tick);
        handler.postDelayed(tick, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable tick = progressListeners.remove(listener);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData loadRequestData) {
        Boolean autoplay = loadRequestData.getAutoplay();
        return load(loadRequestData.getMediaInfo(), autoplay == null || autoplay, loadRequestData.getCurrentTime());
    }

    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions loadOptions) {
        return load(mediaInfo, loadOptions.getAutoplay(), loadOptions.getPlayPosition());
    }

    private PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, boolean autoplay, long position) {
        ChannelResult result = new ChannelResult();
        receiver.load(mediaInfo, autoplay, position, ok -> result.set(ok ? Status.RESULT_SUCCESS
            : new Status(CommonStatusCodes.ERROR, "The receiver could not fetch " + mediaInfo.getContentId())));
        return result;
    }

    /**
     * Like pause, stop and seek, this completes its result before returning; the SDK completes it
     * only when the receiver replies.
     */
    public PendingResult<MediaChannelResult> play() {
        return done(receiver.play());
    }

    public PendingResult<MediaChannelResult> pause() {
        return done(receiver.pause());
    }

    public PendingResult<MediaChannelResult> stop() {
        return done(receiver.stop());
    }

    public PendingResult<MediaChannelResult> seek(long position) {
        return done(receiver.seek(position));
    }

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public boolean isPlaying() {
        return receiver.isPlaying();
    }

    public long getApproximateStreamPosition() {
        return receiver.getPosition();
    }

    public long getStreamDuration() {
        return receiver.getDuration();
    }

    public MediaInfo getMediaInfo() {
        return receiver.getMediaInfo();
    }

    private PendingResult<MediaChannelResult> done(boolean ok) {
        ChannelResult result = new ChannelResult();
        result.set(ok ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.ERROR, "No media to control"));
        return result;
    }

    private void onReceiverStatus() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    /**
     * The SDK's MediaChannelResult also offers getCustomData; here only getStatus, from Result,
     * exists.
     */
    public interface MediaChannelResult extends Result {
    }
}
