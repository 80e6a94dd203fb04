/*
 * Declares parse(bucket, text, position) returning an int, plus a length estimate.
 */
package unnamed;

public interface Parser {
    int parse(t30 bucket, String text, int position);
    
    int estimateParsedLength();
}
