package unnamed;

/**
 * HTTP response that sets a default content type header
 */
public class DefaultContentResponse extends BaseHttpResponse {

	/**
	 * Create response with OK status
	 */
	public DefaultContentResponse() {
		super(new HttpStatus(HttpStatus.Status.OK));
		// Both constructors add the same default Content-Type header, so neither path leaves it
		// unset.
		headers.put(Headers.Name.CONTENT_TYPE, new ContentTypeValue());
	}
	
	/**
	 * Create response with provided status
	 * 
	 * @param status Status
	 * @see HttpStatus
	 */
	public DefaultContentResponse(HttpStatus status) {
		super(status);
		headers.put(Headers.Name.CONTENT_TYPE, new ContentTypeValue());
	}
	
}
