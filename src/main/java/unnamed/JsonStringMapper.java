/*
 * Stateless function that maps a JSON element to its string value; getDirectStoreBenefits passes
 * the shared INSTANCE to mapJsonArray.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;

public final class JsonStringMapper extends Lambda<String> implements Function1<JsonElement, String> {
    public static final JsonStringMapper INSTANCE;

    public JsonStringMapper() {
        super(1);
    }

    @Override
    public final String invoke(JsonElement it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An element that getAsString cannot convert makes it throw, and the caller logs that.
        return it.getAsString();
    }

    static {
        INSTANCE = new JsonStringMapper();
    }
}
