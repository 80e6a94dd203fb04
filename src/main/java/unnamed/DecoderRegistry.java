package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains an ordered list of registered decoders that are associated with one or more data
 * classes, resource classes and buckets.
 */
public class DecoderRegistry {
    /**
     * bucketOrder keeps buckets in first-use order, and lookups follow it; entriesByBucket holds
     * each bucket's entries.
     */
    public final List<String> bucketOrder = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> entriesByBucket = new HashMap<>();

    @NonNull
    public final synchronized List<Entry<?, ?>> getOrCreateBucket(@NonNull String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<Entry<?, ?>> bucketEntries = entriesByBucket.get(bucket);
        if (bucketEntries == null) {
            bucketEntries = new ArrayList<>();
            entriesByBucket.put(bucket, bucketEntries);
        }
        return bucketEntries;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(
            @NonNull Class<T> dataClass,
            @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<Entry<?, ?>> entries = entriesByBucket.get(bucket);

            // A bucket in the order that has no entry list is skipped.
            if (entries == null) {
                continue;
            }

            for (Entry<?, ?> entry : entries) {
                // Each resource class is listed once, at the position of its first match. Example:
                // buckets "a" then "b" both matching Bitmap yield just [Bitmap].
                if (entry.matches(dataClass, resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    // the cast here type checks because we do a runtime check via matches above,
                    //noinspection unchecked
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * An entry holding a decoder and data and resource classes.
     * 持对解码器及数据和资源类的条目。
     * @param <T> The type of data to be decoded by this decoder.
     *            要由此解码器解码的数据类型。
     * @param <R> The type of Resource that will be returned by this decoder.
     *            此解码器将返回的资源类型。
     */
    public static class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final com.bumptech.glide.load.f<T, R> decoder;

        public Entry(
                @NonNull Class<T> dataClass,
                @NonNull Class<R> resourceClass,
                com.bumptech.glide.load.f<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * Matches when the entry's data class is the given data class or a supertype of it, and
         * the entry's resource class is the requested one or a subtype. Example: (Object,
         * BitmapDrawable) matches a request for (InputStream, Drawable).
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
