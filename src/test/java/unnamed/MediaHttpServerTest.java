/*
 * Serves a ten-byte file through MediaHttpServer on loopback port 7979 and checks its Range
 * handling with plain HttpURLConnection requests. setUp writes the file, hands it to the server
 * through setAudioFile and starts it; tearDown stops it, so each test gets a fresh server. The
 * bytes are the digits 0 to 9, so each byte's character equals its offset, which makes range
 * results easy to read.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's media server answers byte ranges (206) and refuses ranges past the end (416). */
@RunWith(RobolectricTestRunner.class)
public class MediaHttpServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaHttpServer server;

    @Before
    public void setUp() throws Exception {
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));
        server = new MediaHttpServer(RuntimeEnvironment.getApplication());
        server.setAudioFile(video);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rangeGivesPartialContent() throws Exception {
        HttpURLConnection connection = get("bytes=2-5");
        assertEquals(206, connection.getResponseCode());
        // Both ends are inclusive: 2 to 5 is four bytes, "2345", out of the ten.
        assertEquals("bytes 2-5/10", connection.getHeaderField("Content-Range"));
        assertEquals("video/mp4", connection.getContentType());
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals("2345".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }

        // An end past the file is cut to its last byte.
        connection = get("bytes=2-20");
        // 20 is cut to 9, the last offset of the ten bytes, so eight bytes come back.
        assertEquals("bytes 2-9/10", connection.getHeaderField("Content-Range"));
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals("23456789".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
    }

    @Test
    public void rangePastTheEndIsNotSatisfiable() throws Exception {
        // Offset 10 is one past the last byte, so there is nothing to serve.
        HttpURLConnection connection = get("bytes=10-");
        assertEquals(416, connection.getResponseCode());
        // The 416 answer still carries a Content-Range with the total length of ten.
        assertEquals("bytes 0-0/10", connection.getHeaderField("Content-Range"));
    }

    private static HttpURLConnection get(String range) throws Exception {
        // Built from the loopback address and the fixed port the server listens on, so no name
        // lookup is needed.
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), 7979, "/audioclip.mp4");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // HttpURLConnection sends the request only when a response getter is first called, so the
        // header set here is part of it.
        connection.setRequestProperty("Range", range);
        return connection;
    }
}
