/*
 * Immutable 128-bit trace identifier made of two longs, ordered by high then low and printed as 32
 * hex characters.
 */
package unnamed;

public final class TraceId implements Comparable {
	
	public static final TraceId INVALID = new TraceId(0L, 0L);
	public final long high;
	public final long low;
	
	public TraceId(long high, long low) {
		this.high = high;
		this.low = low;
	}
	
	@Override
	public int compareTo(Object other) {
		// A non-TraceId argument throws ClassCastException.
		TraceId traceId = (TraceId) other;
		long high = this.high;
		long otherHigh = traceId.high;
		// Comparison is signed: a high of -1 against a high of 0 returns -1, so ids with the top
		// bit set sort first.
		if (high == otherHigh) {
			long low = this.low;
			long otherLow = traceId.low;
			if (low == otherLow) {
				return 0;
			}
			if (low < otherLow) {
				return -1;
			}
		} else if (high < otherHigh) {
			return -1;
		}

		// Reached when high is greater, or when the highs tie and low is greater.
		return 1;
	}

	public String toHexString() {
		// Each long fills 16 characters: high at offset 0 and low at offset 16.
		char[] chars = new char[32];
		Base16.encodeLong(this.high, chars, 0);
		Base16.encodeLong(this.low, chars, 16);
		return new String(chars);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof TraceId)) {
			return false;
		}
		TraceId traceId = (TraceId) other;
		return this.high == traceId.high && this.low == traceId.low;
	}
	
	@Override
	public int hashCode() {
		long high = this.high;
		int highHash = (int)(high ^ high >>> 32);
		long low = this.low;
		// Equals 31*(31+h(high))+h(low), where h folds each long's two halves together by XOR; it
		// uses the same two fields as equals.
		return ((highHash + 31) * 31 + (int)(low ^ low >>> 32));
	}
	
	@Override
	public String toString() {
		return (new StringBuilder()).append("TraceId{traceId=").append(this.toHexString()).append("}").toString();
	}
	
}
