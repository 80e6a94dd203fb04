/*
 * Holds a fixed array of stream tracers and a closed flag that starts false. notifyTracers walks
 * the array and throws NullPointerException at the first null tracer.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EntryArray {
  public final StreamTracer[] tracers;
  public final AtomicBoolean closed = new AtomicBoolean(false);

  static {
    new EntryArray(new StreamTracer[0]);
  }

  @VisibleForTesting
  public EntryArray(StreamTracer[] tracers) {
    this.tracers = tracers;
  }

  public void notifyTracers(long bytes) {
    StreamTracer[] tracers = this.tracers;
    for (StreamTracer tracer : tracers) {
      Objects.requireNonNull(tracer);
    }
  }
}
