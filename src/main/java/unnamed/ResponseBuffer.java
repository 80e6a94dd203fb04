/*
 * Collects an HTTP response body in memory while reading the status code, expected size and
 * charset from the headers. onStart() resets the buffer and stores the code, and onHeader() sets
 * the initial capacity and the charset. onBodyData() allocates the buffer on the first chunk and
 * appends every chunk to it. All callbacks lock this object, so the fields change one callback at
 * a time.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ResponseBuffer extends ResponseHandler {
    public int bufferSize = 4096;
    public ByteArrayOutputStream buffer;
    public volatile int statusCode;
    public String charset = "utf-8";
    public final ProgressListener progressListener;

    public ResponseBuffer() {
        progressListener = null;
    }

    public ResponseBuffer(boolean statusReporting) {
        progressListener = statusReporting ? new ProgressListener() : null;
    }

    @Override
    synchronized public void onStart(ByteBufferSink line, int code, ByteBufferSink head) throws IOException {
        if (buffer != null)
            buffer.reset();
        statusCode = code;
    }

    @Override
    synchronized public void onHeader(ByteBufferSink name, ByteBufferSink value) throws IOException {
        if (progressListener != null) {
            progressListener.update(name, value.length());
        }
        switch (HeaderKeys.INSTANCE.typeOf(name)) {
            case 12: // expected body size
                int contentLength = ResponseParsing.parseContentLength(value);
                // The capacity only ever shrinks: Content-Length 100 gives a 100-byte initial
                // buffer, while 10000 keeps 4096 and the stream grows as needed.
                if (contentLength >= 0 && contentLength < bufferSize) {
                    bufferSize = contentLength;
                }
                break;
            case 16: { // charset from the content type
                final String typeLower = CharsetUtils.normalize(value.toString());
                int pos = typeLower.indexOf("charset=");
                // A normalized value such as "text/html; charset=iso-8859-1; q" yields
                // "iso-8859-1", and a "charset=" at position 0 is ignored.
                if (pos > 0) {
                    charset = typeLower.substring(pos + 8);
                    pos = charset.indexOf(';');
                    if (pos > 0) {
                        charset = charset.substring(0, pos);
                    }
                }
            }
            break;
        }
    }

    @Override
    synchronized public void onBodyData(ByteBufferSink chunk) throws IOException {
        if (buffer == null) {
            buffer = new ByteArrayOutputStream(bufferSize);
        }
        chunk.writeTo(buffer);
    }

    public synchronized int getStatusCode() {
        // The code is returned only once getState() has reached 5.
        if (getState() < 5) throw new IllegalStateException("Response not received yet");
        return statusCode;
    }

}
