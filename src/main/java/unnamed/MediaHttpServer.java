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
import java.util.logging.Level;

public final class MediaHttpServer extends HttpServer {

    public final Application application;
    public File audioFile;
    public File pictureFile;

    public final String logTag = "MyHTTPD";

    public MediaHttpServer(Application application) {
        super(7979);
        this.application = application;
    }

    @Override
    public Response serve(Session request) {
        HttpSession session = (HttpSession) request;
        Map<String, String> headers = session.headers;
        String url = session.uri;
        Intrinsics.checkExpression(url, "session!!.uri");
            if (StringSearchKt.contains(url, "picture", false, 2)) {
                Intrinsics.checkExpression(headers, "headers");
                File pictureFile = this.pictureFile;
                if (pictureFile != null) {
                    return this.serveFile(url, headers, pictureFile);
                } else {
                    Intrinsics.throwUninitialized("filePicture");
                    throw null;
                }
            } else {
                Intrinsics.checkExpression(headers, "headers");
                File audioFile = this.audioFile;
                if (audioFile != null) {
                    return this.serveFile(url, headers, audioFile);
                } else {
                    Intrinsics.throwUninitialized("fileAudio");
                    throw null;
                }
            }
    }

    public final Response createBytesResponse(Response.Status status, String mimeType, String body) {
        Response response = HttpServer.newResponse(status, mimeType, body);
        response.headers.put("Accept-Ranges", "bytes");
        return response;
    }

    public final Response serveFile(String uri, Map<String, String> headers, File file) {
        AppUtilsKt.writeLog("--------------------------------------------------------", logTag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            AppUtilsKt.writeLog(StringConcat.concat("key= ", key,", value=", value), logTag);
        }
        AppUtilsKt.writeLog("--------------------------------------------------------", logTag);
        int dot = uri.lastIndexOf(46);
        String mimeType = null;
        if (dot >= 0) {
            if (HttpServer.mimeTypes == null) {
                HttpServer.loadMimeTypes(HttpServer.mimeTypes = new HashMap<>(), "META-INF/nanohttpd/default-mimetypes.properties");
                HttpServer.loadMimeTypes(HttpServer.mimeTypes, "META-INF/nanohttpd/mimetypes.properties");
                if (HttpServer.mimeTypes.isEmpty()) {
                    HttpServer.LOGGER.log(Level.WARNING, "no mime types found in the classpath! please provide mimetypes.properties");
                }
            }
            mimeType = HttpServer.mimeTypes.get(uri.substring(dot + 1).toLowerCase());
        }

        Response response;
        try {
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            long startFrom = 0L;
            long endAt = -1L;
            String range = headers.get("range");
            long startFrom2;
            long endAt2;
            if (range != null) {
                if (StringReplaceKt.startsWith$default(range, "bytes=", false, 2)) {
                    range = range.substring("bytes=".length());

                    dot = StringSearchKt.indexOf$default(range, '-', 0, false, 6);
                    if (dot > 0) {
                        try {
                            startFrom = Long.parseLong(range.substring(0, dot));
                            startFrom2 = startFrom;
                            String endAtStr = range.substring(dot + 1);
                            Intrinsics.checkExpression(endAtStr, "this as java.lang.String).substring(startIndex)");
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
            if (range != null && startFrom >= 0L) {
                if (startFrom >= fileLen) {
                    response = this.createBytesResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                    range = "bytes 0-0/" + fileLen;
                    response.headers.put("Content-Range", range);
                    response.headers.put("ETag", etag);
                } else {
                    endAt2 = endAt;
                    if (endAt < 0L) {
                        endAt2 = fileLen - 1L;
                    }

                    long dataLen = endAt2 - startFrom + 1L;
                    if (dataLen < 0L) {
                        dataLen = 0L;
                    }

                    FileInputStream fis = new LimitedFileInputStream(file, dataLen);
                    fis.skip(startFrom);
                    response = HttpServer.newResponse(Response.Status.PARTIAL_CONTENT, mimeType, fis, dataLen);
                    response.headers.put("Accept-Ranges", "bytes");
                    range = "bytes " + startFrom + "-" + endAt2 + "/" + fileLen;
                    AppUtilsKt.writeLog(range, logTag);
                    response.headers.put("Content-Range", range);
                    response.headers.put("ETag", etag);
                }
            } else if (Intrinsics.areEqual(etag, headers.get("if-none-match"))) {
                response = this.createBytesResponse(Response.Status.NOT_MODIFIED, mimeType, "");
            } else {
                FileInputStream fis = new FileInputStream(file);
                response = HttpServer.newResponse(Response.Status.OK, mimeType, fis, fis.available());
                response.headers.put("Accept-Ranges", "bytes");
                response.headers.put("ETag", etag);
            }
        } catch (IOException e) {
            response = this.createBytesResponse(Response.Status.OK, "text/plain", "Forbidden: Reading file failed");
        }

        response.headers.put("realTimeInfo.dlna.org", "DLNA.ORG_TLAG=*");
        response.headers.put("contentFeatures.dlna.org",
                "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
        response.headers.put("transferMode.dlna.org", "Streaming");
        Context context = application;
        PackageInfo packageInfo;
        try {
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
        response.headers.put("Server", agent.toString());
        return response;
    }

    public final void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

}
