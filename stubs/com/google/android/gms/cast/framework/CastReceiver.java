// Part of the Cast framework stand-in (no class of the real SDK): the Cast receiver device that the
// real framework would reach over the network. It is named by the Java system property
// "cast.receiver" (for example -Dcast.receiver="Living Room TV"); CastContext creates it and
// ReceiverRouteProvider publishes it as a MediaRouter route. Like a receiver, on load it fetches the
// media URL over HTTP (all of it) and keeps what it got; then it plays on a clock (the media's
// stream duration) until paused, stopped or finished. Its status goes to the session's
// RemoteMediaClient on the main thread. CastReceiver.of(castContext) gives a test the receiver.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

public final class CastReceiver {
    public static final String NAME_PROPERTY = "cast.receiver";

    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finish;
    private Runnable statusListener;
    private boolean connected;
    private String applicationId;
    private int loads;

    private MediaInfo mediaInfo;
    private boolean loading;
    private boolean playing;
    private long position;
    private long positionTime;

    private int responseCode;
    private String responseContentType;
    private long bytesReceived;
    private byte[] content;

    CastReceiver(String name) {
        this.name = name;
    }

    /** The receiver of the context, or null when no receiver is named. */
    public static CastReceiver of(CastContext castContext) {
        return castContext.receiver;
    }

    public String getId() {
        return "cast:" + name;
    }

    public String getName() {
        return name;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The receiver application a session launched (the app's receiver application id). */
    public String getApplicationId() {
        return applicationId;
    }

    /** The media loaded last; null after stop. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** HTTP status of the last fetch, 0 when it could not connect. */
    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseContentType() {
        return responseContentType;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public byte[] getContent() {
        return content;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getPosition() {
        long now = playing ? position + SystemClock.elapsedRealtime() - positionTime : position;
        long duration = getDuration();
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return mediaInfo == null ? 0 : Math.max(mediaInfo.getStreamDuration(), 0);
    }

    public void setStatusListener(Runnable statusListener) {
        this.statusListener = statusListener;
    }

    public Runnable getStatusListener() {
        return statusListener;
    }

    void connect(String applicationId) {
        this.applicationId = applicationId;
        connected = true;
    }

    void disconnect(boolean stopApplication) {
        connected = false;
        statusListener = null;
        if (stopApplication) {
            stop();
            applicationId = null;
        }
    }

    /**
     * Fetches the media's URL on a worker thread, then (on the main thread) plays from startPosition
     * or waits paused, reports the status and hands done whether the fetch succeeded.
     */
    public void load(MediaInfo info, boolean autoplay, long startPosition, Consumer<Boolean> done) {
        int load = ++loads;
        handler.removeCallbacks(finish);
        mediaInfo = info;
        loading = true;
        playing = false;
        position = startPosition;
        // The whole body is downloaded before play can start and no media is decoded; a Cast
        // receiver streams the media and reports the position of real playback.
        new Thread(() -> {
            int code = 0;
            String type = null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(info.getContentId()).openConnection();
                code = connection.getResponseCode();
                type = connection.getContentType();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                }
                connection.disconnect();
            } catch (IOException e) {
                code = 0;
            }
            int fetchedCode = code;
            String fetchedType = type;
            handler.post(() -> {
                if (load != loads) {
                    done.accept(false);
                    return;
                }
                responseCode = fetchedCode;
                responseContentType = fetchedType;
                content = bytes.toByteArray();
                bytesReceived = content.length;
                loading = false;
                boolean ok = fetchedCode >= 200 && fetchedCode < 300;
                if (ok && autoplay) {
                    startClock();
                }
                reportStatus();
                done.accept(ok);
            });
        }, "cast-receiver").start();
    }

    public boolean play() {
        if (mediaInfo == null || loading || playing) {
            return false;
        }
        if (getDuration() > 0 && position >= getDuration()) {
            position = 0;
        }
        startClock();
        reportStatus();
        return true;
    }

    public boolean pause() {
        if (!playing) {
            return false;
        }
        position = getPosition();
        playing = false;
        handler.removeCallbacks(finish);
        reportStatus();
        return true;
    }

    public boolean seek(long toPosition) {
        if (mediaInfo == null || loading) {
            return false;
        }
        position = toPosition;
        positionTime = SystemClock.elapsedRealtime();
        if (playing) {
            handler.removeCallbacks(finish);
            scheduleFinish();
        }
        reportStatus();
        return true;
    }

    public boolean stop() {
        if (mediaInfo == null) {
            return false;
        }
        loads++;
        handler.removeCallbacks(finish);
        position = 0;
        playing = false;
        loading = false;
        mediaInfo = null;
        reportStatus();
        return true;
    }

    private void startClock() {
        playing = true;
        positionTime = SystemClock.elapsedRealtime();
        scheduleFinish();
    }

    private void scheduleFinish() {
        long duration = getDuration();
        if (duration > 0) {
            handler.postDelayed(finish, Math.max(duration - position, 0));
        }
    }

    private void finish() {
        position = getDuration();
        playing = false;
        reportStatus();
    }

    private void reportStatus() {
        if (statusListener != null) {
            statusListener.run();
        }
    }
}
