/*
 * Adapts a segmented Buffer2 to the ReadableBuffer interface, reading bytes straight out of the
 * wrapped buffer. Each read, skip or write consumes data, so size() shrinks as the source is
 * drained. peek instead returns a new BufferSource over a fresh Buffer2 that copyFrom fills with
 * length bytes. Underflow surfaces as IndexOutOfBoundsException, whether the buffer reports it as
 * an EOFException or as a -1 read.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public class BufferSource extends AbstractReadableBuffer {
  public final Buffer2 buffer;

  public BufferSource(Buffer2 buffer) {
    this.buffer = buffer;
  }

  @Override
  public ReadableBuffer peek(int length) {
    Buffer2 copy = new Buffer2();
    copy.copyFrom(this.buffer, length);
    return new BufferSource(copy);
  }

  @Override
  public void read(ByteBuffer dest) {
    throw new UnsupportedOperationException();
  }

  /**
   * Discards every remaining byte by skipping the whole current size. sneakyThrow lets a checked
   * exception from skip escape without a throws clause.
   */
  @Override
  public void close() {
    try {
      Buffer2 buffer = this.buffer;
      buffer.skip(buffer.size);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Loops because one read may return fewer bytes than asked, with offset and length advancing by
   * each count. For example, asking for 10 bytes with reads of 6 and then 4 ends after two passes.
   */
  @Override
  public void readFully(byte[] dest, int offset, int length) {
    while (length > 0) {
      int read = this.buffer.read(dest, offset, length);
      if (read == -1) {
        throw new IndexOutOfBoundsException(MessageFormatter.concat("EOF trying to read ", length, " bytes"));
      }

      length -= read;
      offset += read;
    }
  }

  @Override
  public void writeTo(OutputStream out, int length) throws IOException {
    Buffer2 buffer = this.buffer;
    long byteCount = length;
    Objects.requireNonNull(buffer);
    Intrinsics.checkNotNullParameter(out, "out");
    BufferUtil.checkOffsetAndCount(buffer.size, 0L, byteCount);
    // Walks segments from the head, writing at most the unread part of each. For example, a length
    // of 10 with 6 bytes left in the head writes 6, unlinks that segment, then writes 4 from the
    // next.
    Segment segment = buffer.head;
    while (byteCount > 0L) {
      Intrinsics.checkNotNull(segment);
      int toCopy = (int) Math.min(byteCount, segment.limit - segment.pos);
      out.write(segment.data, segment.pos, toCopy);
      // The segment position and the buffer size are lowered together, so size keeps matching the
      // unread bytes across all segments.
      int pos = segment.pos += toCopy;
      long size = buffer.size;
      long copied = toCopy;
      buffer.size = size - copied;
      byteCount -= copied;
      // a fully read segment is unlinked and recycled
      if (pos == segment.limit) {
        Segment next = buffer.head = segment.pop();
        SegmentPool.recycle(segment);
        segment = next;
      }
    }
  }

  @Override
  public int readUnsignedByte() {
    byte value;
    try {
      value = this.buffer.readByte();
    } catch (EOFException e) {
      throw new IndexOutOfBoundsException(e.getMessage());
    }

    // Masking with 255 maps the signed byte into 0..255, so -1 becomes 255.
    return value & 255;
  }

  @Override
  public void skipBytes(int length) {
    try {
      this.buffer.skip((long) length);
    } catch (EOFException e) {
      throw new IndexOutOfBoundsException(e.getMessage());
    }
  }

  @Override
  public int size() {
    return (int) this.buffer.size;
  }

  /**
   * The cast to T is unchecked under erased generics, so any Throwable, checked or not, is thrown
   * as it is. The declared return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
