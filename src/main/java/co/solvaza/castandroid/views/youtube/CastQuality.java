/*
 * Enumerates cast resolutions, each pairing a pixel height with a drawable id, and maps either
 * value back to a constant. Both lookups scan the constants in declaration order, return the first
 * match and fall back to OFF, so callers never receive null.
 */
package co.solvaza.castandroid.views.youtube;

import kotlin.jvm.internal.DefaultConstructorMarker;
import co.solvaza.castandroid.R;

public enum CastQuality {
    C_240(240, R.drawable.ic_240dp),
    C_360(360, R.drawable.ic_360dp),
    C_480(480, R.drawable.ic_480dp),
    C_720(720, R.drawable.ic_720dp),
    C_1080(1080, R.drawable.ic_1080dp),
    C_LIVE(9999, R.drawable.ic_stream_youtube),
    /**
     * OFF uses 0 for both height and drawable, so fromHeight(0) and fromResId(0) both resolve to
     * it through a direct match rather than the fallback.
     */
    OFF(0, 0);

    public static final Companion Companion = new Companion(null);
    public final int height;
    public final int resId;

    private CastQuality(int height, int resId) {
        this.height = height;
        this.resId = resId;
    }

    /**
     * Linear scan over values(): for example, passing R.drawable.ic_720dp yields C_720, while an
     * id held by no constant yields OFF.
     */
    public static final CastQuality fromResId(int resId) {
        CastQuality[] qualities = values();
        int count = qualities.length;
        CastQuality found;
        int index = 0;
        while (true) {
            CastQuality it;
            if (index < count) {
                it = qualities[index];
                if (it.getResId() == resId) {
                    found = it;
                    break;
                }

                ++index;
            } else {
                found = null;
                break;
            }
        }

        return found != null ? found : OFF;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getResId() {
        return this.resId;
    }

    /**
     * Delegates to the companion lookup, so the argument is a height: for example, 480 gives C_480
     * and 144 gives OFF.
     */
    public static final CastQuality fromValue(int height) {
        return Companion.fromHeight(height);
    }

    public static final class Companion {
        public final CastQuality fromHeight(int height) {
            CastQuality[] qualities = values();
            int count = qualities.length;
            CastQuality found;
            int index = 0;
            while (true) {
                CastQuality it;
                if (index < count) {
                    it = qualities[index];
                    if (it.getHeight() == height) {
                        found = it;
                        break;
                    }

                    ++index;
                } else {
                    found = null;
                    break;
                }
            }

            return found != null ? found : CastQuality.OFF;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
