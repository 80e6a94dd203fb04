/*
 * Applies credit-based flow control to outbound data. Each stream owns an OutboundWindow with its
 * own credit and pending buffer, and every write also spends a shared connection window with
 * stream id 0. sendData sends what credit allows and queues the rest. allocateBytes grants credit
 * to one stream and drains its queue, or grants it to the connection and spreads it over all
 * streams. setInitialWindowSize shifts every stream by the size change.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

public class OutboundFlowController {

    public final StreamRegistry transport;
    public final FrameWriter frameWriter;
    public int initialWindowSize;
    public final OutboundWindow connectionWindow;


    public OutboundFlowController(StreamRegistry transport, FrameWriter frameWriter) {
        this.transport = Preconditions.checkNotNull(transport, "transport");
        this.frameWriter = Preconditions.checkNotNull(frameWriter, "frameWriter");
        this.initialWindowSize = 65535;
        this.connectionWindow = new OutboundFlowController.OutboundWindow(0, this.initialWindowSize, null);
    }

    public void sendData(boolean endStream, OutboundFlowController.OutboundWindow window, Buffer2 source, boolean flush) {
        Preconditions.checkNotNull(source, "source");
        // Credit available now is the smaller of the stream and connection windows; for example, a
        // stream window of 100 and a connection window of 40 gives 40.
        int maxBytes = window.allocatableBytes();
        boolean satisfied = window.hasBufferedData();
        int nonTerminalBytes = (int)source.size;
        // If data is already queued, nothing is sent now, which keeps bytes in order. Otherwise a
        // source larger than the credit is split: with 40 bytes of credit and 100 source bytes, 40
        // go out and 60 are queued.
        if (satisfied || maxBytes < nonTerminalBytes) {
            if (!satisfied && maxBytes > 0) {
                window.writeBytes(source, maxBytes, false);
            }

            int remaining = (int)source.size;
            window.buffer.write(source, remaining);
            // The flag is OR-ed in, so a later call without end-of-stream cannot clear it; the
            // frame that drains the last queued byte carries it.
            window.endOfStream |= endStream;
        } else {
            window.writeBytes(source, nonTerminalBytes, endStream);
        }

        if (flush) {
            this.flush();
        }
    }

    public void flush() {
        try {
            this.frameWriter.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean setInitialWindowSize(int newWindowSize) {
        if (newWindowSize < 0) {
            throw new IllegalArgumentException(StringConcat.concat("Invalid initial window size: ", newWindowSize));
        } else {
            // The change is applied to every stream but not to the connection window, so shrinking
            // can leave streams negative; for example, going from 65535 to 16384 subtracts 49151
            // from each stream. Returns true only when the size grew.
            int delta = newWindowSize - this.initialWindowSize;
            this.initialWindowSize = newWindowSize;
            OutboundFlowController.OutboundWindow[] streams = this.transport.getAllStreams();
            int count = streams.length;

            for(int i = 0; i < count; ++i) {
                OutboundFlowController.OutboundWindow window = streams[i];
                window.incrementWindow(delta);
            }

            return delta > 0;
        }
    }

    /** @noinspection UnusedReturnValue*/
    public int allocateBytes(OutboundFlowController.OutboundWindow window, int bytes) {
        // A null window means the credit is for the connection: it is added and then spread over
        // all streams. Otherwise the stream's credit grows and its queue drains within min(stream,
        // connection). The method returns the new window size.
        int newWindowSize;
        if (window == null) {
            newWindowSize = this.connectionWindow.incrementWindow(bytes);
            this.distributeConnectionWindow();
        } else {
            newWindowSize = window.incrementWindow(bytes);
            int streamable = window.allocatableBytes();
            int bytesSent = Math.min(streamable, window.allocatableBytes());

            int writtenBytes = 0;
            int numFrames = 0;
            // The cap is recomputed each round because writeBytes shrinks both windows. For
            // example, 30 bytes of credit with 50 queued sends 30 without end-of-stream, and the
            // next cap is 0. When the whole queue fits, it goes out carrying endOfStream.
            for(; window.hasBufferedData() && bytesSent > 0; bytesSent = Math.min(streamable - writtenBytes, window.allocatableBytes())) {
                Buffer2 buffer = window.buffer;
                long bufferedBytes = buffer.size;
                if (bytesSent >= bufferedBytes) {
                    int frameBytes = (int)bufferedBytes;
                    writtenBytes += frameBytes;
                    window.writeBytes(buffer, frameBytes, window.endOfStream);
                } else {
                    writtenBytes += bytesSent;
                    window.writeBytes(buffer, bytesSent, false);
                }

                ++numFrames;
            }

            window.hasBufferedData();
            if (numFrames > 0) {
                this.flush();
            }
        }

        return newWindowSize;
    }

    public void distributeConnectionWindow() {
        OutboundFlowController.OutboundWindow[] windowCopy = this.transport.getAllStreams();
        // Arrays.asList is backed by the array, so the shuffle reorders windowCopy itself. This
        // varies which streams get the rounded-up shares first.
        Collections.shuffle(Arrays.asList(windowCopy));
        int writable = this.connectionWindow.window;
        int size = windowCopy.length;

        // Spread the connection window evenly over the streams that can still take bytes.
        while (size > 0 && writable > 0) {
            // The cap per stream rounds up: 10 bytes over 3 streams that each want more gives 4,
            // 4, 2. Streams that still want bytes are compacted to the front for another pass.
            int maxPerStream = (int)Math.ceil((float)writable / (float)size);
            int index = 0;

            for(int i = 0; i < size && writable > 0; ++i) {
                OutboundFlowController.OutboundWindow stream = windowCopy[i];
                int writableInStream = Math.min(writable, Math.min(stream.writableBytes(), maxPerStream));

                if (writableInStream > 0) {
                    stream.allocated += writableInStream;
                    writable -= writableInStream;
                }

                if (stream.writableBytes() > 0) {
                    windowCopy[index++] = stream;
                }
            }

            size = index;
        }

        OutboundFlowController.OutboundWindow[] streams = this.transport.getAllStreams();
        int numFrames = 0;

        // Sends each stream's share from its queue, capped again by live credit, then resets
        // allocated to zero for the next distribution.
        for (OutboundFlowController.OutboundWindow stream : streams) {
            int allocated = stream.allocated;
            int writableInStream = Math.min(allocated, stream.allocatableBytes());
            int writtenBytes = 0;

            for(; stream.hasBufferedData() && writableInStream > 0; writableInStream = Math.min(allocated - writtenBytes, stream.allocatableBytes())) {
                Buffer2 buffer = stream.buffer;
                long bufferedBytes = buffer.size;
                if (writableInStream >= bufferedBytes) {
                    int frameBytes = (int)bufferedBytes;
                    writtenBytes += frameBytes;
                    stream.writeBytes(buffer, frameBytes, stream.endOfStream);
                } else {
                    writtenBytes += writableInStream;
                    stream.writeBytes(buffer, writableInStream, false);
                }

                ++numFrames;
            }

            stream.hasBufferedData();
            stream.allocated = 0;
        }

        if (numFrames > 0) {
            this.flush();
        }

    }

    public interface OnBytesSent {
        void onBytesSent(int bytes);
    }

    /**
     * window is the remaining credit, and allocated is the share assigned during
     * distributeConnectionWindow. endOfStream records a pending end flag for the queued data.
     */
    public final class OutboundWindow {
        public final int streamId;
        public final Buffer2 buffer = new Buffer2();
        public final OnBytesSent listener;
        public int window;
        public int allocated;
        public boolean endOfStream = false;

        public OutboundWindow(int streamId, int initialWindowSize, OnBytesSent listener) {
            this.streamId = streamId;
            this.window = initialWindowSize;
            this.listener = listener;
        }

        public boolean hasBufferedData() {
            return this.buffer.size > 0L;
        }

        public int incrementWindow(int increment) {
            // Only a positive increment that would pass Integer.MAX_VALUE is rejected; for
            // example, a window of 2147483000 plus 1000 throws. Negative increments are applied
            // unchecked.
            if (increment > 0 && Integer.MAX_VALUE - increment < this.window) {
                throw new IllegalArgumentException(
                        StringBuilderFactory.create("Window size overflow for stream: ").append(this.streamId).toString());
            } else {
                return this.window += increment;
            }
        }

        public int writableBytes() {
            // Buffered bytes are limited by the stream window, and a negative window counts as
            // zero; bytes already allocated are then subtracted.
            int bufferedBytes = (int)this.buffer.size;
            return Math.max(0, Math.min(this.window, bufferedBytes)) - this.allocated;
        }

        public int allocatableBytes() {
            return Math.min(this.window, OutboundFlowController.this.connectionWindow.window);
        }

        public void writeBytes(Buffer2 data, int bytes, boolean endOfStream) {
            do {
                // Frames are capped by maxDataLength: 40000 bytes with a 16384 limit go out as
                // 16384, 16384 and 7232. The do-while always sends at least one frame, so a
                // request for zero bytes still emits an empty frame.
                int writeBytes = Math.min(bytes, OutboundFlowController.this.frameWriter.maxDataLength());
                OutboundFlowController.this.connectionWindow.incrementWindow(-writeBytes);
                this.incrementWindow(-writeBytes);

                try {
                    boolean eos = (long)writeBytes == data.size && endOfStream;
                    OutboundFlowController.this.frameWriter.data(eos, this.streamId, data, writeBytes);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                this.listener.onBytesSent(writeBytes);
                bytes -= writeBytes;
            } while(bytes > 0);

        }
    }

    public interface StreamRegistry {
        OutboundFlowController.OutboundWindow[] getAllStreams();
    }
}
