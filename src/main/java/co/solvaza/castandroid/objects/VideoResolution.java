/*
 * Maps a video height in pixels to an enum constant, returning OFF whenever no constant has that
 * exact height.
 */
package co.solvaza.castandroid.objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum VideoResolution {
    /**
     * 360p video resolution.
     */
    C_360(360),

    /**
     * 480p video resolution.
     */
    C_480(480),

    /**
     * 720p video resolution.
     */
    C_720(720),
    /**
     * 1080p video resolution.
     */
    C_1080(1080),

    /**
     * No resolution; also the fallback for unknown values.
     */
    OFF(0);

    public final int resolution;

    VideoResolution(int resolution) {
        this.resolution = resolution;
    }

    public final int getResolution() {
        return resolution;
    }

    public static final class ResolutionLookup {

        public ResolutionLookup(DefaultConstructorMarker marker) {
        }

        /**
         * A linear scan in declaration order that returns the first constant with an equal height.
         * For example, 720 gives C_720, 0 gives OFF by a direct match, and 1440 or -1 match
         * nothing and also fall back to OFF.
         */
        public final VideoResolution findByResolution(int resolution) {
            VideoResolution result = null;
            for (VideoResolution videoResolution : values()) {
                if (videoResolution.getResolution() == resolution) {
                    result = videoResolution;
                    break;
                }
            }
            return result != null ? result : OFF;
        }
    }

    /**
     * A shared lookup instance; its constructor ignores the null marker argument.
     */
    public static final ResolutionLookup Companion = new ResolutionLookup(null);

    public static VideoResolution fromValue(int resolution) {
        return Companion.findByResolution(resolution);
    }
}
