/*
 * A binary version that copies its input array and can be read from a stream as an int count
 * followed by that many ints. Shared instances cover the empty version and 1.0.7.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class JvmMetadataVersion extends BinaryVersion {
    /**
     * empty is a version with no numbers; the static block builds it and keeps the
     * reference to it.
     */
    public static final JvmMetadataVersion empty;
    public static final JvmMetadataVersion current = new JvmMetadataVersion(1, 0, 7);

    static {
        empty = new JvmMetadataVersion();
    }

    public JvmMetadataVersion(int... numbers) {
        // Copying means later changes to the caller's array leave the stored numbers unchanged.
        super(Arrays.copyOf(numbers, numbers.length));
    }


    public static final JvmMetadataVersion read(InputStream inputStream) {
        try {
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            // The first int is the count, so a count of 3 followed by 1, 0 and 7 reads as 1.0.7; a
            // count of zero or less makes an empty range and an empty version.
            IntProgression intProgression = new IntRange(1, dataInputStream.readInt());
            final ArrayList<Integer> numbers = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(intProgression, 10));

            IntIterator iterator = intProgression.iterator();
            while (((IntProgressionIterator) iterator).e) {
                iterator.nextInt();
                numbers.add(Integer.valueOf(dataInputStream.readInt()));
            }

            return new JvmMetadataVersion(CollectionUtils.toIntArray(numbers));
        } catch (Throwable e) {
            // Any failure, such as an IOException from a short stream, is rethrown as is rather
            // than wrapped.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked stream exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
