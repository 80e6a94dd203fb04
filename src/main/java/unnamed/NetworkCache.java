/*
 * Stores downloaded animation data as files in a dedicated subdirectory of the app's cache
 * directory. buildFileName() derives a name from the source URL and the file type.
 * getCacheDirectory() makes sure the directory exists, and writeToCache() copies a stream into the
 * file with the temporary name.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NetworkCache {

    @NonNull public final ContextProvider contextHolder;

    public NetworkCache(@NonNull ContextProvider contextHolder) {
        this.contextHolder = contextHolder;
    }

    public static String buildFileName(String source, FileType type, boolean temp) {
        return StringBuilderFactory.withPrefix("lottie_cache_")
                .append(source.replaceAll("\\W+", ""))
                .append(temp ? type.tempExtension() : type.extension)
                .toString();
    }

    public final File getCacheDirectory() {
        // The holder must be an AndroidContextHolder, or this cast throws ClassCastException.
        AndroidContextHolder holder = (AndroidContextHolder) contextHolder;
        File file = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is removed first so that mkdirs() can create the
        // directory.
        if (file.isFile()) file.delete();
        if (!file.exists()) file.mkdirs();
        return file;
    }

    public File writeToCache(String url, InputStream stream, FileType extension) throws IOException {
        // The passed stream is always closed here, even when writing fails, and an existing file
        // with the same name is overwritten.
        String fileName = buildFileName(url, extension, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
