/*
 * Copies an InputStream into a file in 64 KB steps using a buffer borrowed from byteArrayPool.
 * Returns true only when every read chunk was written and the file closed without error.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes bytes from an InputStream to a File on disk.
 */
public class StreamEncoder implements gf0 {
    private static final String TAG = "StreamEncoder";
    // 64kb chunks
    private static final int BUFFER_SIZE = 65536;
    public final ob byteArrayPool;

    public StreamEncoder(ob byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean a(@NonNull Object data, @NonNull File file, @NonNull g32 options) {
        InputStream is = (InputStream) data;
        OutputStream os = null;
        boolean success = false;
        // The buffer is handed to byteArrayPool.put in finally on every path, including a failed
        // open.
        byte[] buffer = byteArrayPool.c(BUFFER_SIZE, byte[].class);
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside try makes a failing close count as failure. The finally close covers
            // the paths where read or write threw, and closing an already closed FileOutputStream
            // has no effect. The input stream is left open.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}
