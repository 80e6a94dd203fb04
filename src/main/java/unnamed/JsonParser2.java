/*
 * Reads one JSON value from a Gson reader recursively: arrays become unmodifiable lists, objects
 * unmodifiable insertion-ordered maps, numbers Double, strings and booleans their Java types, and
 * JSON null becomes null.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/** Validating JSON parser to turn JSON into Java objects. */
public final class JsonParser2 {

  public static final Logger logger = Logger.getLogger(JsonParser2.class.getName());

  public static Object readValue(JsonReader reader) throws IOException {
    // Throws IllegalStateException when the current array, object or document has no further value
    // to read.
    Preconditions.checkState(reader.hasNext(), "unexpected end of JSON");
    switch (reader.peek()) {
      case BEGIN_ARRAY:
        reader.beginArray();
        List<Object> list = new ArrayList<>();
        while (reader.hasNext()) {
          list.add(readValue(reader));
        }
        // With hasNext false the next token must close the array; any other token fails with the
        // reader's path in the message.
        Preconditions.checkState(
            reader.peek() == JsonToken.END_ARRAY, "Bad token: " + reader.getPath());
        reader.endArray();
        return Collections.unmodifiableList(list);
      case BEGIN_OBJECT:
        reader.beginObject();
        Map<String, Object> map = new LinkedHashMap<>();
        while (reader.hasNext()) {
          // A duplicate key keeps its first position but takes the value read last.
          map.put(reader.nextName(), readValue(reader));
        }
        Preconditions.checkState(
            reader.peek() == JsonToken.END_OBJECT, "Bad token: " + reader.getPath());
        reader.endObject();
        return Collections.unmodifiableMap(map);
      case STRING:
        return reader.nextString();
      case NUMBER:
        // Integers come back as doubles too, so 3 reads as 3.0.
        return reader.nextDouble();
      case BOOLEAN:
        return reader.nextBoolean();
      case NULL:
        reader.nextNull();
        return null;
      case END_DOCUMENT:
      case NAME:
      case END_OBJECT:
      case END_ARRAY:
      default:
        throw new IllegalStateException("Bad token: " + reader.getPath());
    }
  }
}
