package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * ByteBuffer backed buffer
 */
public class ByteBufferBackedBuffer extends ByteArrayBuffer implements ByteBufferProvider {

	/** Byte buffer */
	public final ByteBuffer byteBuffer;

	/**
	 * Constructor
	 *
	 * @param byteBuffer Byte buffer
	 * @param immutable {@code TRUE} if the buffer is immutable, {@code
	 *                  FALSE} otherwise
	 */
	public ByteBufferBackedBuffer(ByteBuffer byteBuffer, boolean immutable) {
		// Reads and writes the ByteBuffer's backing array directly, so both see the same bytes.
		super(byteBuffer.array(), 0, 0,
				(immutable ? 0 : 2), false);
		if(byteBuffer.isDirect()) {
			throw new IllegalArgumentException();
		}
		this.byteBuffer = byteBuffer;
		// The ByteBuffer's position and limit are copied here. The ByteBuffer is then reset to
		// span its full capacity, so from now on these fields hold the read and write state.
		this.position = byteBuffer.position();
		this.limit = byteBuffer.limit();
		((Buffer) byteBuffer).position(0);
		((Buffer) byteBuffer).limit(byteBuffer.capacity());
	}

	/**
	 * Constructor
	 * 
	 * @param capacity Maximum capacity
	 */
	public ByteBufferBackedBuffer(int capacity) {
		super(capacity, 2, false);
		// wrap shares this buffer's array rather than copying it.
		this.byteBuffer = ByteBuffer.wrap(this.array);
		((Buffer) byteBuffer).position(0);
		((Buffer) byteBuffer).limit(byteBuffer.capacity());
	}
	
	/**
	 * Get byte buffer
	 * 
	 * @return Byte buffer
	 */
	@Override
	public ByteBuffer getByteBuffer() {
		return byteBuffer;
	}

}
