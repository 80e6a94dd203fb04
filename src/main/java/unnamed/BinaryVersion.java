/*
 * Holds a version as an array of integers. The first three become major, minor and patch, each -1
 * when absent, and any further ones become a list. The constructor splits the array once.
 * Comparison, compatibility, equality and hashing then use the split fields, while toString reads
 * the raw array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a version made of major, minor and patch numbers, optionally followed by extra numbers.
 */
public abstract class BinaryVersion {
    public final int[] numbers;
    public final int major;
    public final int minor;
    public final int patch;
    public final List<Integer> extraNumbers;

    public BinaryVersion(int... numbers) {
        this.numbers = numbers;
        // Missing positions become -1, so numbers {1, 4} give major 1, minor 4, patch -1 and no
        // extra numbers.
        Integer majorValue = IntArrays.getOrNull(numbers, 0);
        this.major = majorValue != null ? majorValue.intValue() : -1;
        Integer minorValue = IntArrays.getOrNull(numbers, 1);
        this.minor = minorValue != null ? minorValue.intValue() : -1;
        Integer patchValue = IntArrays.getOrNull(numbers, 2);
        this.patch = patchValue != null ? patchValue.intValue() : -1;
        List extra;
        if (numbers.length > 3) {
            // Arrays longer than 1024 are rejected before the extra list is built.
            if (numbers.length > 1024) {
                throw new IllegalArgumentException(StringBuilderUtils.appendAndBuild(
                        StringBuilderFactory.create("BinaryVersion with length more than 1024 are not supported. Provided length "),
                        numbers.length, '.'));
            }
            // Extra numbers are the elements after index 2, so {1, 2, 3, 7, 9} yields [7, 9].
            extra = CollectionUtils.toList(new IntArrayList(numbers).subList(3, numbers.length));
        } else {
            extra = EmptyLists.INSTANCE;
        }
        this.extraNumbers = extra;
    }

    public final boolean isAtLeast(int major, int minor, int patch) {
        // Compares by major, then minor, then patch, and ignores extra numbers; for 1.4.2,
        // isAtLeast(1, 3, 9) is true because minor 4 is greater than 3.
        if (this.major > major) return true;
        if (this.major < major) return false;
        if (this.minor > minor) return true;
        if (this.minor < minor) return false;
        return this.patch >= patch;
    }

    /**
     * Checks if data created with this version can be read by a reader with the given version.
     */
    public final boolean isCompatibleWith(BinaryVersion ourVersion) {
        Intrinsics.f(ourVersion, "ourVersion");
        // Major 0 needs a major-0 reader with the same minor. Otherwise the majors must match and
        // this minor must not exceed the reader's, so 1.2 data is readable by 1.5 but not by 1.1.
        if (this.major == 0) {
            return ourVersion.major == 0 && this.minor == ourVersion.minor;
        }
        else {
            return this.major == ourVersion.major && this.minor <= ourVersion.minor;
        }
    }



    @Override
    public boolean equals(Object o) {
        if (!(o != null && Intrinsics.a(getClass(), o.getClass()))) {
            return false;
        }
        BinaryVersion that = (BinaryVersion) o;
        return this.major == that.major && this.minor == that.minor && this.patch == that.patch && Intrinsics.a(this.extraNumbers, that.extraNumbers);
    }


    @Override
    public int hashCode() {
        int result = major;
        // Each step adds the previous result once more after multiplying it by 31; with major 1
        // and minor 2 the second step gives 31 + 2 + 1 = 34.
        result = 31 * result + minor + result;
        result = 31 * result + patch + result;
        result = 31 * result + extraNumbers.hashCode() + result;
        return result;
    }


    @Override
    public String toString() {
        int[] values = numbers;
        ArrayList list = new ArrayList();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            int value = values[i];
            // Stops at the first -1, so {1, -1, 3} prints as 1, and an empty array or one starting
            // with -1 prints unknown.
            if ((value != -1 ? 1 : 0) == 0) {
                break;
            }
            list.add(Integer.valueOf(value));
        }
        // Joins the kept numbers with dots, so {1, 0, 7} becomes 1.0.7.
        return list.isEmpty() ? "unknown" : CollectionUtils.joinToString(list, ".", null, null, 0, null, null, 62);
    }
}
