/*
 * Integer scaling that multiplies before dividing and truncates; for example, 3*50/100+2 gives 3.
 */
package unnamed;

public final class ScaleUtil {

    public static int scaleAndOffset(int descriptorValue, int dataValue, int maximumValue, int offset) {
        return descriptorValue * dataValue / maximumValue + offset;
    }
}
