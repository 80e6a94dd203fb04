/*
 * Maps each JSON element of subscriptionTerms2 to its string value for buildSubscriptionTerms; it
 * behaves exactly as JsonStringMapper, holding no state and shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;

public final class SubscriptionTermMapper extends Lambda<String> implements Function1<JsonElement, String> {
    public static final SubscriptionTermMapper INSTANCE;

    public SubscriptionTermMapper() {
        super(1);
    }

    @Override
    public final String invoke(JsonElement it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAsString();
    }

    static {
        INSTANCE = new SubscriptionTermMapper();
    }
}
