/*
 * Builds a handler for the fixed target, passing the factory the params of the request stored
 * under the context attribute http.request.
 */
package unnamed;

public class RequestHandler implements HandlerProvider{
    public final HandlerFactory client;
    public final String target;

    public RequestHandler(HandlerFactory client, String target) {
        this.client = client;
        this.target = target;
    }

    @Override
    public Handler execute(HttpContext pHttpContext) {

        HttpMessage myRequest = (HttpRequest) pHttpContext.getAttribute("http.request");

        return client.create(target, myRequest.getParams());
    }
}
