/*
 * when maps only 1 to 4; codes such as 0, 5 or a negative one all return null.
 */
package unnamed

/**
 * Names of a product's period code (SkuDetailsWrapper.type): 1 weekly, 2 monthly, 3 yearly,
 * 4 lifetime; 0 has none.
 */
object EnumNames {
    @JvmStatic
    fun nameOf(type: Int): String? = when (type) {
        1 -> "Weekly"
        2 -> "Monthly"
        3 -> "Yearly"
        4 -> "Lifetime"
        else -> null
    }
}
