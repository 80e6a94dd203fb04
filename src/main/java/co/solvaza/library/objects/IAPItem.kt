/*
 * Gson fills these fields by name from JSON, and @Keep keeps those names through shrinking.
 * parseList reads the whole array.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One entry of the iap_item_configs JSON: a product id and how the store shows it.
 */
@Keep
data class IAPItem(
    val item: String,
    val title: String,
    val format: String,
    val type: String,
    val isPromoted: Boolean,
) {
    companion object {
        /**
         * Malformed JSON gives an empty list.
         */
        fun parseList(json: String): List<IAPItem> {
            return try {
                // A JSON null makes fromJson return null, and the elvis turns it into an empty
                // list.
                Gson().fromJson<List<IAPItem>>(json, object : TypeToken<List<IAPItem>>() {}.type) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
