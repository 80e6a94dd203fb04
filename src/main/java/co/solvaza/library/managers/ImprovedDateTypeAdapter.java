/*
 * A Gson adapter that turns a JSON string into a Date by trying several encodings, and writes a
 * Date back as a UTC timestamp string. Reading tries epoch milliseconds first and then three date
 * formats held in instance fields. Writing uses only the last of those formats. Both directions
 * lock on the adapter instance, because the shared DateFormat objects keep mutable parse state.
 */
package co.solvaza.library.managers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppUtilsKt;
import kotlin.text.StringsKt;

public final class ImprovedDateTypeAdapter extends TypeAdapter<Date> {

    static {
        new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
                // Only an exact Date raw type gets the adapter. Any other type gets null, which
                // Gson reads as this factory not handling that type.
                ImprovedDateTypeAdapter adapter = typeToken.getRawType() == Date.class ? new ImprovedDateTypeAdapter() : null;
                return (TypeAdapter<T>) adapter;
            }
        };
    }

    /**
     * Each instance owns its three formats and shares them between read and write, so they are
     * only used inside synchronized(this).
     */
    public final DateFormat usDateFormat;
    public final DateFormat traditionalChineseDateFormat;
    public final DateFormat isoDateFormat;

    {
        final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
        this.usDateFormat = dateFormat;
        final DateFormat dateFormat1 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.TRADITIONAL_CHINESE);
        this.traditionalChineseDateFormat = dateFormat1;
        // The quoted Z is a literal letter, not a zone offset. The UTC zone set below makes the
        // printed clock time match it.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.isoDateFormat = simpleDateFormat;
    }

    /**
     * Tries epoch millis (with dots stripped) first, then the Traditional Chinese,
     * US and ISO formats in turn; yields null when none of them match.
     */
    @Override
    public Date read(final JsonReader in) throws IOException {
        // A JSON null is consumed, so the reader moves past it, and maps to a null Date.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String nextString = in.nextString();
        Date date = null;
        synchronized (this) {
            try {
                // Dots are stripped before parsing, so "1234.567" becomes 1234567 millis. Any
                // exception, such as NumberFormatException for non-digits, falls through to the
                // formats.
                date = new Date(Long.parseLong(StringsKt.replace(nextString, ".", "", false)));
            } catch (final Exception e) {
                try {
                    date = this.traditionalChineseDateFormat.parse(nextString);
                } catch (final ParseException e2) {
                    try {
                        date = this.usDateFormat.parse(nextString);
                    } catch (final ParseException e3) {
                        try {
                            date = this.isoDateFormat.parse(nextString);
                        } catch (final ParseException e4) {
                            // Only the final ISO failure is logged; the earlier failures pass
                            // silently.
                            AppUtilsKt.logException(e4);
                        }
                    }
                }
            }
        }
        return date;
    }

    @Override
    public void write(final JsonWriter out, final Date value) throws IOException {
        synchronized (this) {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(this.isoDateFormat.format(value));
            }
        }
    }
}
