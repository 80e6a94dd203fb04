/*
 * Turns a bitmap resource holder into one that yields BitmapDrawable objects. Size, recycling and
 * initialization pass through to the wrapped bitmap holder, and the wrapper adds only the
 * Resources used to build each drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A {@link ResourceHolder} that wraps an {@link android.graphics.drawable.BitmapDrawable}.
 */
public final class BitmapDrawableResource implements ResourceHolder, Initializable {
    public final Resources resources;
    public final ResourceHolder<Bitmap> bitmapResource;

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull ResourceHolder<Bitmap> bitmapResource) {
        // Only Resources is null-checked here; wrap is the entry point that turns a null bitmap
        // holder into a null result.
        this.resources = Objects.requireNonNull(resources, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    @Nullable
    public static ResourceHolder<BitmapDrawable> wrap(@NonNull Resources resources,
                                                      @Nullable ResourceHolder<Bitmap> bitmapResource) {
        // A null bitmap holder yields null rather than a wrapper.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public Object get() {
        // Each call builds a new BitmapDrawable around whatever bitmap the wrapped holder returns
        // at that moment.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Initialization is passed on only when the wrapped holder implements Initializable;
        // otherwise nothing happens.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
