/*
 * Part of the DLNA renderer stand-in (see Renderer): a jUPnP StreamClient on HttpURLConnection,
 * standing in for jUPnP's Jetty client (Jetty is not in the build). It fetches descriptions and
 * sends SOAP actions. HttpURLConnection knows no SUBSCRIBE/NOTIFY, so GENA requests fail (null).
 */
package renderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;

/**
 * Sends each request on its own HttpURLConnection, copying jUPnP's headers and body out and the
 * status, headers and body back, text bodies as characters and others as bytes. Any IOException,
 * including the ProtocolException that setRequestMethod throws for GENA methods, yields null.
 */
public class UrlConnectionStreamClient implements StreamClient<StreamClientConfiguration> {

    private final StreamClientConfiguration configuration;

    public UrlConnectionStreamClient(ExecutorService executorService) {
        configuration = new AbstractStreamClientConfiguration(executorService) {
        };
    }

    @Override
    public StreamResponseMessage sendRequest(StreamRequestMessage request) {
        UpnpRequest operation = request.getOperation();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) operation.getURI().toURL().openConnection();
            connection.setRequestMethod(operation.getHttpMethodName());
            connection.setConnectTimeout(configuration.getTimeoutSeconds() * 1000);
            connection.setReadTimeout(configuration.getTimeoutSeconds() * 1000);
            connection.setUseCaches(false);
            if (!request.getHeaders().containsKey(UpnpHeader.Type.USER_AGENT)) {
                connection.setRequestProperty("User-Agent", configuration.getUserAgentValue(
                        request.getUdaMajorVersion(), request.getUdaMinorVersion()));
            }
            for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            if (request.hasBody()) {
                byte[] body = request.getBodyBytes();
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }

            int status = connection.getResponseCode();
            StreamResponseMessage response =
                    new StreamResponseMessage(new UpnpResponse(status, connection.getResponseMessage()));
            Map<String, List<String>> headers = new HashMap<>(connection.getHeaderFields());
            headers.remove(null); // the status line
            response.setHeaders(new UpnpHeaders(headers));
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            if (body.length > 0) {
                if (response.isContentTypeMissingOrText()) {
                    response.setBodyCharacters(body);
                } else {
                    response.setBody(UpnpMessage.BodyType.BYTES, body);
                }
            }
            return response;
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Nothing is released here, since every request disconnects its own connection; jUPnP's Jetty
     * client stops its shared HTTP client at this point.
     */
    @Override
    public void stop() {
    }

    @Override
    public StreamClientConfiguration getConfiguration() {
        return configuration;
    }
}
