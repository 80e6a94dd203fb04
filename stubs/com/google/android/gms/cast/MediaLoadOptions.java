// Stand-in for com.google.android.gms.cast.MediaLoadOptions (play-services-cast): the Cast SDK
// needs Google Play services, which this host lacks. Options of RemoteMediaClient.load(MediaInfo, ...).
package com.google.android.gms.cast;

public class MediaLoadOptions {
    private boolean autoplay = true;
    private long playPosition;

    public boolean getAutoplay() {
        return autoplay;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    /**
     * This Builder lacks the SDK's playback rate, credentials and custom data setters.
     */
    public static class Builder {
        private final MediaLoadOptions options = new MediaLoadOptions();

        public Builder setAutoplay(boolean autoplay) {
            options.autoplay = autoplay;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            options.playPosition = playPosition;
            return this;
        }

        public MediaLoadOptions build() {
            return options;
        }
    }
}
