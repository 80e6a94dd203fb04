/*
 * Serves two local media files over HTTP with NanoHTTPD so that a UPnP/DLNA renderer can stream
 * them. serve() picks the picture file for URIs containing "picture" and the audio file for all
 * other URIs. serveFile() then derives a MIME type from the URI extension and an ETag from the
 * file's path, modification time and length, and answers with a 206 byte range, a 416, a 304 or a
 * full 200. Every response gets DLNA streaming headers and a Server header with the app's version
 * name. The file fields must be set before a request arrives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import kotlin.text.StringsKt;

public final class MediaHttpServer extends NanoHTTPD {

    public final Application application;
    public File audioFile;
    public File pictureFile;

    public final String logTag = "MyHTTPD";

    public MediaHttpServer(Application application) {
        // Binds the server to port 7979; connections are accepted only after NanoHTTPD's start()
        // is called.
        super(7979);
        this.application = application;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> headers = session.getHeaders();
        String url = session.getUri();
        Intrinsics.checkNotNullExpressionValue(url, "session!!.uri");
            // The match is case-sensitive on the whole URI, so "/a/picture.jpg" serves
            // pictureFile, while "/a/Picture.jpg" or "/song.mp3" falls through to audioFile.
            if (StringsKt.contains(url, "picture", false)) {
                Intrinsics.checkNotNullExpressionValue(headers, "headers");
                File pictureFile = this.pictureFile;
                if (pictureFile != null) {
                    return this.serveFile(url, headers, pictureFile);
                } else {
                    // An unset file ends the request with Kotlin's
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("filePicture");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(headers, "headers");
                File audioFile = this.audioFile;
                if (audioFile != null) {
                    return this.serveFile(url, headers, audioFile);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fileAudio");
                    throw null;
                }
            }
    }

    /**
     * Builds a fixed-length text reply that still advertises byte ranges; it is used for the 416,
     * 304 and read-failure responses.
     */
    public final Response createBytesResponse(Response.Status status, String mimeType, String body) {
        Response response = NanoHTTPD.newFixedLengthResponse(status, mimeType, body);
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    public final Response serveFile(String uri, Map<String, String> headers, File file) {
        // Every request header is logged between separator lines under logTag, so that range and
        // If-None-Match values can be checked in the log.
        AppUtilsKt.writeLog("--------------------------------------------------------", logTag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            AppUtilsKt.writeLog("key= " + key + ", value=" + value, logTag);
        }
        AppUtilsKt.writeLog("--------------------------------------------------------", logTag);
        // 46 is the character code of '.', so the text after the last dot is the extension:
        // "/x/song.MP3" looks up "mp3", and no dot or an unknown extension ends as
        // application/octet-stream.
        int dot = uri.lastIndexOf(46);
        String mimeType = null;
        if (dot >= 0) {
            mimeType = NanoHTTPD.mimeTypes().get(uri.substring(dot + 1).toLowerCase());
        }

        Response response;
        try {
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            // The tag changes whenever the file's path, modification time or length changes, so a
            // rewritten or replaced file gets a new one.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            long startFrom = 0L;
            long endAt = -1L;
            // Only the "bytes=start-end" form is parsed. A value without the "bytes=" prefix, or
            // with nothing before the '-', keeps startFrom 0 and endAt -1, which the range branch
            // serves as the whole file.
            String range = headers.get("range");
            long startFrom2;
            long endAt2;
            if (range != null) {
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length());

                    dot = range.indexOf('-');
                    if (dot > 0) {
                        // startFrom is stored before the end is parsed, so for "bytes=500-" the
                        // empty end throws, startFrom stays 500 and endAt stays -1.
                        try {
                            startFrom = Long.parseLong(range.substring(0, dot));
                            startFrom2 = startFrom;
                            String endAtStr = range.substring(dot + 1);
                            Intrinsics.checkNotNullExpressionValue(endAtStr, "this as java.lang.String).substring(startIndex)");
                            endAt2 = Long.parseLong(endAtStr);
                            endAt = endAt2;
                        } catch (NumberFormatException e) {
                            startFrom2 = startFrom;
                        }
                        startFrom = startFrom2;
                    }
                }
            }

            long fileLen = file.length();
            // Any Range header takes this branch; If-None-Match is consulted only for requests
            // without one.
            if (range != null && startFrom >= 0L) {
                // A start at or past the end, such as "bytes=1000-" on a 1000-byte file, gets a
                // 416 with Content-Range "bytes 0-0/1000".
                if (startFrom >= fileLen) {
                    response = this.createBytesResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                    range = "bytes 0-0/" + fileLen;
                    response.addHeader("Content-Range", range);
                    response.addHeader("ETag", etag);
                } else {
                    endAt2 = endAt;
                    // A missing or too large end is clamped to the last byte. For a 1000-byte
                    // file, "bytes=200-" and "bytes=200-5000" both become 200-999, giving dataLen
                    // 800 and Content-Range "bytes 200-999/1000".
                    if (endAt < 0L || endAt >= fileLen) {
                        endAt2 = fileLen - 1L;
                    }

                    long dataLen = endAt2 - startFrom + 1L;
                    // An end before the start, such as "bytes=500-100", gives -399 and is raised
                    // to 0, which sends an empty 206.
                    if (dataLen < 0L) {
                        dataLen = 0L;
                    }

                    // The stream opens at the file's beginning and skip() moves it to startFrom.
                    // dataLen is passed as the body length, and available() reports that same
                    // count.
                    FileInputStream fis = new LimitedFileInputStream(file, dataLen);
                    fis.skip(startFrom);
                    response = NanoHTTPD.newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mimeType, fis, dataLen);
                    response.addHeader("Accept-Ranges", "bytes");
                    range = "bytes " + startFrom + "-" + endAt2 + "/" + fileLen;
                    AppUtilsKt.writeLog(range, logTag);
                    response.addHeader("Content-Range", range);
                    response.addHeader("ETag", etag);
                }
            } else if (Intrinsics.areEqual(etag, headers.get("if-none-match"))) {
                response = this.createBytesResponse(Response.Status.NOT_MODIFIED, mimeType, "");
            } else {
                // The body length comes from available() on a freshly opened stream, which for a
                // regular file is its size.
                FileInputStream fis = new FileInputStream(file);
                response = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, mimeType, fis, fis.available());
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("ETag", etag);
            }
        } catch (IOException e) {
            // Any IOException from opening, skipping or sizing the file replaces the response with
            // this plain-text one, which still receives the headers below.
            response = this.createBytesResponse(Response.Status.OK, "text/plain", "Forbidden: Reading file failed");
        }

        // These DLNA headers are added to every response, whatever its status, so that renderers
        // treat the content as streamable.
        response.addHeader("realTimeInfo.dlna.org", "DLNA.ORG_TLAG=*");
        response.addHeader("contentFeatures.dlna.org",
                "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
        response.addHeader("transferMode.dlna.org", "Streaming");
        Context context = application;
        PackageInfo packageInfo;
        try {
            // Reads this app's own package to get versionName; any failure is printed and treated
            // as having no version.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        String versionName = packageInfo != null ? packageInfo.versionName : null;
        // Falls back to "1.0" when the app version can't be read
        StringBuilder agent = new StringBuilder()
                .append("DLNADOC/1.50 UPnP/1.0 Cling/2.0 DroidUPnP/")
                .append(versionName == null ? "1.0" : versionName).append(" Android/")
                .append(Build.VERSION.RELEASE);
        response.addHeader("Server", agent.toString());
        return response;
    }

    /**
     * Replaces the file served for non-picture URIs; a request already in serveFile keeps the File
     * it was given.
     */
    public final void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

}
