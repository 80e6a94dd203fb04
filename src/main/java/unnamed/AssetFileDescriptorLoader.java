/*
 * Opens an asset as a ParcelFileDescriptor and closes it again, handing the AssetManager and path
 * to the base AssetLoader at construction.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * An {@link AssetLoader} to open and close {@link ParcelFileDescriptor} instances
 * using {@link android.content.res.AssetManager#openFd(String)}.
 */
public class AssetFileDescriptorLoader extends AssetLoader {

    public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getAssetClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * The cast throws ClassCastException if asset is not a ParcelFileDescriptor such as the one
     * load returns.
     */
    @Override
    public void close(Object asset) throws IOException {
        ((ParcelFileDescriptor) asset).close();
    }

    @Override
    public Object load(AssetManager assetManager, String assetPath)
            throws IOException {
        // openFd yields an AssetFileDescriptor; only its underlying ParcelFileDescriptor is
        // returned, the type that getAssetClass reports and close casts back to.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }
}
