/*
 * A URI message typed with MessageOperation, built directly from a URI and an operation.
 */
package unnamed;

import java.net.URI;

public class UriRequest extends UriMessage<MessageOperation> {
  public UriRequest(URI uri, MessageOperation operation) {
    super(uri, operation);
  }
}
