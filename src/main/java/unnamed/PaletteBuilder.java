/*
 * Mutable holder for palette building: a pixel buffer with offset and count, resize and target
 * sizes, a flag to ignore white, the swatch list, and the chosen swatch and dominant color.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class PaletteBuilder {

    public final List<Swatch> swatches;
    @ColorInt
    public int[] pixelColors = null;
    public int pixelOffset = 0;
    public int pixelCount = 0;
    public int resizeHeight;
    public int resizeWidth;
    public int targetHeight;
    public int targetWidth;
    public boolean ignoreWhite;
    public Swatch selectedSwatch;
    public @ColorInt int dominantColor;

    public PaletteBuilder() {
        swatches = new ArrayList<Swatch>();
    }

}
