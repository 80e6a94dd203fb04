package co.solvaza.castandroid.objects

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
data class StoreConfigItem(
    val name: String,
    val trackingName: String,
    val items: List<String>,
    val type: String,
    val enabled: Boolean,
) {
    companion object {
        private const val TYPE_STORE = "store"
        const val TYPE_DIRECT_STORE = "direct"
        /**
         * Any exception while parsing returns an empty list rather than propagating.
         */
        fun parse(json: String): List<StoreConfigItem> {
            return try {
                val gson = Gson()
                gson.fromJson(json, ItemListToken().type)
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * The store list's config (the first of type "store") in json, null when there is none.
         * Gson reads blank json as null, hence orEmpty.
         */
        fun get(json: String): StoreConfigItem? = parse(json).orEmpty().firstOrNull { it.type == TYPE_STORE }

        /**
         * This subclass keeps the generic List<StoreConfigItem> type available at runtime despite
         * erasure.
         */
        class ItemListToken : TypeToken<List<StoreConfigItem>>()
    }
}
