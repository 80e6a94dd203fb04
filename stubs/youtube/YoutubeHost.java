/*
 * Stand-in for the YouTube web host (m.youtube.com and its stream hosts): this machine has no
 * internet. A JDK HTTP server on 127.0.0.1 serves a home page with one video (home.html), its watch
 * page (watch.html, with the player response that names the video's streams) and the streams
 * themselves (/videoplayback, a few bytes of type video/mp4 per stream). The app's YouTube screen
 * opens the address the system property "youtube.url" names (see url()).
 *
 * From a test:  YoutubeHost host = YoutubeHost.start(); System.setProperty("youtube.url", host.url()); ... host.stop();
 */
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Routes every request through one handler by path and the v= query parameter, filling
 * watch.html's {{id}} and {{host}} from the request and this server's port. Unlike YouTube, each
 * stream is 64 lines of text sent as one whole 200 reply whatever Range is asked, and unknown
 * paths get a plain 404.
 */
public final class YoutubeHost {
    private final HttpServer server;

    private YoutubeHost(HttpServer server) {
        this.server = server;
    }

    /** Starts the host on a free port of 127.0.0.1. */
    public static YoutubeHost start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        YoutubeHost host = new YoutubeHost(server);
        server.createContext("/", host::handle);
        server.start();
        return host;
    }

    /** The home page's address, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String videoId = query != null && query.startsWith("v=") ? query.substring(2).split("&")[0] : null;
        if (path.equals("/")) {
            send(exchange, 200, "text/html; charset=utf-8", page("home.html"));
        } else if (path.equals("/watch") && videoId != null) {
            String host = url().substring(0, url().length() - 1);
            send(exchange, 200, "text/html; charset=utf-8", page("watch.html").replace("{{id}}", videoId).replace("{{host}}", host));
        } else if (path.equals("/videoplayback") && videoId != null) {
            send(exchange, 200, "video/mp4", ("stream " + query + "\n").repeat(64));
        } else {
            send(exchange, 404, "text/plain", "Not found");
        }
    }

    private static String page(String name) throws IOException {
        try (InputStream in = YoutubeHost.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
