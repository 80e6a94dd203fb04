/*
 * Stateless top-level helpers, exposed to Java as class DateFormatter. In simplyName, "Daily"
 * becomes "daily", then "dai", then "day", while "Lifetime" only becomes lowercase.
 */
@file:JvmName("DateFormatter")

package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Text helpers of the store screens.

/** A plan's name as a period unit: "Weekly" -> "week", "Monthly" -> "month". */
fun simplyName(displayName: String): String =
    displayName.lowercase(Locale.ROOT).removeSuffix("ly").let { if (it == "dai") "day" else it }

/** An ISO-8601 period as text: "P3D" -> "3 days", "P1W" -> "1 week". */
fun formatPeriod(period: String): String {
    // matchEntire needs the whole text to be one count and one unit, so "P1Y2M" or "PT5M" comes
    // back unchanged.
    val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return period
    val count = match.groupValues[1].toInt()
    val unit = when (match.groupValues[2]) {
        "D" -> "day"
        "W" -> "week"
        "M" -> "month"
        else -> "year"
    }
    // Only a count of 1 is singular: "P1M" gives "1 month", while "P0D" gives "0 days".
    return if (count == 1) "$count $unit" else "$count ${unit}s"
}

/** A time as a date ("" for none). */
fun formatDate(timeMillis: Long): String =
    if (timeMillis <= 0L) "" else SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(timeMillis))

/** Shows message in a dialog whose OK button runs action. */
fun showMessage(activity: android.app.Activity, message: String, action: () -> Unit) {
    // The dialog shows at once; closing it with back leaves action unrun, because only the OK
    // button calls it.
    android.app.AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> action() }
        .show()
}

/**
 * This device's address on the local network (its Wi-Fi address), for cast devices to fetch
 * media from; the loopback address when it has none.
 */
fun getIpAddress(context: android.content.Context): String {
    val wifi = context.applicationContext.getSystemService(android.content.Context.WIFI_SERVICE) as? android.net.wifi.WifiManager
    val ip = wifi?.connectionInfo?.ipAddress ?: 0
    // The int holds the first octet in its lowest byte, so shifting by 0, 8, 16 and 24 prints the
    // octets in order.
    return if (ip == 0) java.net.InetAddress.getLoopbackAddress().hostAddress!! else
        "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
}

/** Runs row for each row of the media store's answer to projection on uri, sorted by sortOrder. */
fun queryMedia(
    context: android.content.Context,
    projection: Array<String>,
    uri: android.net.Uri,
    sortOrder: String,
    row: (android.database.Cursor) -> Unit,
) {
    // Selection is null, so every row of uri is read; a null cursor means row is never called, and
    // use closes the cursor even if row throws.
    context.contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
        while (cursor.moveToNext()) {
            row(cursor)
        }
    }
}
