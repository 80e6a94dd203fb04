/*
 * Decodes a bitmap from an InputStream as a Glide resource decoder, handing the work to a
 * Downsampler. decode wraps the stream in a recyclable buffered stream and a pooled BufferHolder.
 * It passes both to the downsampler through an ImageReader and a BitmapCallback, then releases
 * them.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class StreamBitmapDecoder implements ResourceDecoder {
   public final Downsampler downsampler;
   public final ByteArrayPool byteArrayPool;

   public StreamBitmapDecoder(Downsampler downsampler, ByteArrayPool byteArrayPool) {
      this.downsampler = downsampler;
      this.byteArrayPool = byteArrayPool;
   }

   @Override
   public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
      InputStream stream = (InputStream)source;
      Objects.requireNonNull(this.downsampler);
      return true;
   }

   @Override
   public ResourceHolder decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
      InputStream stream = (InputStream)source;
      boolean ownsStream;
      RecyclableBufferedInputStream bufferedStream;
      // A stream that is already buffered belongs to the caller and is used as is. Only a buffer
      // made here is released after decoding.
      if (stream instanceof RecyclableBufferedInputStream) {
         ownsStream = false;
         bufferedStream = (RecyclableBufferedInputStream)stream;
      } else {
         ownsStream = true;
         bufferedStream = new RecyclableBufferedInputStream(stream, this.byteArrayPool);
      }

      // Reuse a pooled holder when one is available
      Queue<BufferHolder> queue = BufferHolder.QUEUE;
      BufferHolder bufferHolder;
      // The holder queue is shared by all decoders, so polling is done under its lock. An empty
      // queue yields a new holder.
      synchronized (queue) {
         bufferHolder = (BufferHolder)((ArrayDeque)queue).poll();
      }
      if (bufferHolder == null) {
         bufferHolder = new BufferHolder();
      }
      bufferHolder.wrapped = bufferedStream;
      ImageReader reader = new ImageReader(bufferHolder);
      StreamBitmapDecoder.BitmapCallback callback = new StreamBitmapDecoder.BitmapCallback(bufferedStream, bufferHolder);

      ResourceHolder resource;
      try {
         resource = this.downsampler.decode(reader, width, height, options, callback);
      } finally {
         bufferHolder.release();
         if (ownsStream) {
            bufferedStream.release();
         }

      }

      return resource;
   }

   public static class BitmapCallback implements Downsampler.DecodeCallbacks {
      public final RecyclableBufferedInputStream stream;
      public final BufferHolder bufferHolder;

      public BitmapCallback(RecyclableBufferedInputStream stream, BufferHolder bufferHolder) {
         this.stream = stream;
         this.bufferHolder = bufferHolder;
      }

      @Override
      public void finishRead() {
         RecyclableBufferedInputStream stream = this.stream;
         synchronized (stream) {
            // Sets the mark limit to the current buffer length while holding the stream's lock.
            stream.markLimit = stream.buffer.length;
         }
      }

      @Override
      public void writeBitmap(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
         // If reading recorded an exception, the decoded bitmap goes back to the pool and the
         // exception is rethrown, so no bitmap from a failed read is returned.
         IOException exception = this.bufferHolder.exception;
         if (exception != null) {
            if (bitmap != null) {
               bitmapPool.put(bitmap);
            }

            throw exception;
         }
      }
   }
}
