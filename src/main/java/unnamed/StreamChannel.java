/*
 * Presents a pair of blocking streams as an EndPoint without network identity, reporting port 0
 * and null host and address values. Input and output are shut down separately through flags, and a
 * stream is closed only once both directions are shut. close closes and nulls both streams, which
 * makes isOpen false. readInto fills a buffer from the input, while writeFrom and readBuffers
 * write buffers to the output. readInto and writeFrom return -1 after the matching shutdown and 0
 * after close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;

public class StreamChannel implements EndPoint {
  public InputStream input;
  public OutputStream output;
  public int timeout;
  public boolean inputShutdown;
  public boolean outputShutdown;

  public StreamChannel(InputStream in, OutputStream out) {
    this.input = in;
    this.output = out;
  }

  /**
   * The timeout is only stored; nothing here applies it to the streams.
   */
  @Override
  public void setTimeout(int millis) throws IOException {
    this.timeout = millis;
  }

  @Override
  public int getTimeout() {
    return this.timeout;
  }

  @Override
  public int getLocalPort() {
    return 0;
  }

  @Override
  public String getHostName() {
    return null;
  }

  @Override
  public String getRemoteHost() {
    return null;
  }

  @Override
  public String getLocalAddress() {
    return null;
  }

  /**
   * Open means close has not yet nulled the input stream.
   */
  @Override
  public boolean isOpen() {
    return this.input != null;
  }

  @Override
  public boolean isInputShutdown() {
    return this.inputShutdown;
  }

  @Override
  public boolean isOutputShutdown() {
    return this.outputShutdown;
  }

  /**
   * The input is closed here only if output was already shut down, so the first of the two
   * shutdowns just sets its flag.
   */
  @Override
  public void shutdownInput() throws IOException {
    this.inputShutdown = true;
    if (this.outputShutdown) {
      InputStream input = this.input;
      if (input != null) {
        input.close();
      }
    }
  }

  @Override
  public void shutdownOutput() throws IOException {
    this.outputShutdown = true;
    if (this.inputShutdown) {
      OutputStream output = this.output;
      if (output != null) {
        output.close();
      }
    }
  }

  /**
   * Closes the input without nulling it, so isOpen still reports true afterwards.
   */
  public void closeInput() throws IOException {
    InputStream input = this.input;
    if (input != null) {
      input.close();
    }
  }

  /**
   * Each stream is nulled only after its close returns. If closing the input throws, the output
   * stays open and both fields keep their values.
   */
  @Override
  public void close() throws IOException {
    InputStream input = this.input;
    if (input != null) {
      input.close();
    }

    this.input = null;
    OutputStream output = this.output;
    if (output != null) {
      output.close();
    }

    this.output = null;
  }

  @Override
  public void flush() throws IOException {
    OutputStream output = this.output;
    if (output != null) {
      output.flush();
    }
  }

  @Override
  public boolean isBlocking() {
    return true;
  }

  /**
   * Both waits report ready immediately, since the streams block on their own.
   */
  @Override
  public boolean waitForInput(long ms) throws IOException {
    return true;
  }

  @Override
  public boolean waitForOutput(long ms) throws IOException {
    return true;
  }

  /**
   * Otherwise reads at most the buffer's writable space. A buffer with no space yields 0 when full
   * and an IOException otherwise. End of stream shuts input down, and a read timeout closes the
   * input and reports -1.
   */
  @Override
  public int readInto(ByteBufferSink buffer) throws IOException {
    if (this.inputShutdown) {
      return -1;
    } else if (this.input == null) {
      return 0;
    } else {
      int space = buffer.writableBytes();
      if (space <= 0) {
        if (buffer.isFull()) {
          return 0;
        } else {
          throw new IOException("FULL");
        }
      } else {
        try {
          int len = buffer.readFrom(this.input, space);
          if (len < 0) {
            this.shutdownInput();
          }

          return len;
        } catch (SocketTimeoutException e) {
          this.closeInput();
          return -1;
        }
      }
    }
  }

  /**
   * Writes header, body and trailer to the output in that order and returns the total. A short
   * header write returns at once. A negative result from body or trailer returns the bytes already
   * written, or the negative code if none were, so a 10-byte header followed by -1 gives 10.
   */
  @Override
  public int readBuffers(ByteBufferSink header, ByteBufferSink buffer, ByteBufferSink trailer) throws IOException {
    int length;
    int nBytes;
    if (header != null && (length = header.length()) > 0) {
      nBytes = this.writeFrom(header);
      if (nBytes < length) {
        return nBytes;
      }
    } else {
      nBytes = 0;
    }

    if (buffer != null && buffer.length() > 0) {
      int written = this.writeFrom(buffer);
      if (written < 0) {
        return nBytes <= 0 ? written : nBytes;
      }

      nBytes += written;
    }

    if (trailer != null && trailer.length() > 0) {
      int written = this.writeFrom(trailer);
      if (written < 0) {
        return nBytes <= 0 ? written : nBytes;
      }

      nBytes += written;
    }

    return nBytes;
  }

  /**
   * Writes the whole content in one call and reports its length. Non-reusable buffers are cleared
   * afterwards, and reusable ones are left unchanged.
   */
  @Override
  public int writeFrom(ByteBufferSink buffer) throws IOException {
    if (this.outputShutdown) {
      return -1;
    } else if (this.output == null) {
      return 0;
    } else {
      int length = buffer.length();
      if (length > 0) {
        buffer.writeTo(this.output);
      }

      if (!buffer.isReusable()) {
        buffer.clear();
      }

      return length;
    }
  }
}
