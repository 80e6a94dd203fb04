// Stand-in for the phone's media store (the MediaStore provider, authority "media"), which belongs
// to the host and is not here. It answers MediaStore queries on the video, images and audio tables
// from the media files under the folder that the system property mediastore.folder names (none
// named: no media). Each file's folder is its album (bucket); its table comes from its extension.
// Rows are built from the files alone: _data is the absolute path, _size the length, dates the
// file's last change. It is registered by the test or the start, not by the app's manifest.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FolderMediaProvider extends ContentProvider {
    public static final String FOLDER_PROPERTY = "mediastore.folder";

    // Extension to MIME type; the type's first part names the table ("image" is "images").
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        // Only these ten extensions count as media here. The real scanner also indexes others,
        // such as gif, webp, 3gp and flac.
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("webm", "video/webm");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("wav", "audio/x-wav");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Uris are content://media/VOLUME/TABLE/media[/ID], TABLE being video, images or audio. The
     * selection may be empty or "column = ?" parts joined by AND; the sort order is columns, each
     * with ASC or DESC, and may name columns that are not in the projection.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !segments.get(2).equals("media")) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // The volume segment is not read, so every volume lists the same files; the real internal
        // and external volumes differ. A table other than video, images or audio gives an empty
        // cursor, where the real provider rejects the URI.
        String table = segments.get(1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : allRows()) {
            if (tableOf((String) row.get(MediaStore.MediaColumns.MIME_TYPE)).equals(table)
                    && (segments.size() < 4 || String.valueOf(row.get(MediaStore.MediaColumns._ID)).equals(segments.get(3)))
                    && matches(row, selection, selectionArgs)) {
                rows.add(row);
            }
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            rows.sort(comparator(sortOrder));
        }
        if (projection == null) {
            // With no projection, a row carries only the columns built in allRows, far fewer than
            // the real table has.
            projection = rows.isEmpty() ? new String[]{MediaStore.MediaColumns._ID} : rows.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (!row.containsKey(projection[i])) {
                    throw new IllegalArgumentException("Invalid column " + projection[i]);
                }
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** One row per media file, with ids 1, 2, ... in path order. */
    private static List<Map<String, Object>> allRows() {
        String folder = System.getProperty(FOLDER_PROPERTY);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (folder == null) {
            return rows;
        }
        List<File> files;
        try (Stream<Path> paths = Files.walk(new File(folder).getAbsoluteFile().toPath())) {
            // Folders that hold a .nomedia file are walked too, while the real scanner leaves
            // their files out of the media tables.
            files = paths.map(Path::toFile)
                    .filter(f -> f.isFile() && MIME_TYPES.containsKey(extension(f)))
                    .sorted()
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (File file : files) {
            String mimeType = MIME_TYPES.get(extension(file));
            String name = file.getName();
            File parent = file.getParentFile();
            long seconds = file.lastModified() / 1000;
            Map<String, Object> row = new LinkedHashMap<>();
            // Ids follow the sorted paths and are rebuilt on each query, so a new file renumbers
            // every file after it: b.mp4 goes from 2 to 3 when a.mp4 appears. Real ids stay fixed.
            row.put(MediaStore.MediaColumns._ID, (long) rows.size() + 1);
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            row.put(MediaStore.MediaColumns.TITLE, name.substring(0, name.lastIndexOf('.')));
            row.put(MediaStore.MediaColumns.SIZE, file.length());
            row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            row.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, seconds);
            row.put(MediaStore.MediaColumns.BUCKET_ID, (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, parent.getName());
            if (!tableOf(mimeType).equals("images")) {
                // The length would take decoding the file; the media store leaves it 0 when unknown.
                row.put(MediaStore.MediaColumns.DURATION, 0L);
            }
            if (tableOf(mimeType).equals("audio")) {
                // Tags are not read: the media store's answers for a file without tags.
                row.put(MediaStore.MediaColumns.ARTIST, MediaStore.UNKNOWN_STRING);
                row.put(MediaStore.MediaColumns.ALBUM, parent.getName());
            }
            rows.add(row);
        }
        return rows;
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String tableOf(String mimeType) {
        String kind = mimeType.substring(0, mimeType.indexOf('/'));
        return kind.equals("image") ? "images" : kind;
    }

    private static boolean matches(Map<String, Object> row, String selection, String[] selectionArgs) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        String[] parts = selection.split("(?i)\\s+AND\\s+");
        for (int i = 0; i < parts.length; i++) {
            String[] sides = parts[i].split("=");
            if (sides.length != 2 || !sides[1].trim().equals("?")) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            if (!String.valueOf(row.get(sides[0].trim())).equals(selectionArgs[i])) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<Map<String, Object>> comparator(String sortOrder) {
        Comparator<Map<String, Object>> result = null;
        for (String term : sortOrder.split(",")) {
            String[] words = term.trim().split("\\s+");
            String column = words[0];
            Comparator<Map<String, Object>> byColumn = (a, b) -> {
                if (!a.containsKey(column) || !b.containsKey(column)) {
                    throw new IllegalArgumentException("Invalid column " + column);
                }
                return compare(a.get(column), b.get(column));
            };
            if (words.length > 1 && words[1].equalsIgnoreCase("DESC")) {
                byColumn = byColumn.reversed();
            }
            result = result == null ? byColumn : result.thenComparing(byColumn);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    @Override
    public String getType(Uri uri) {
        // Always null here. The real provider answers with a directory type, such as
        // vnd.android.cursor.dir/video, for a table.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The media store stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in is read-only");
    }
}
