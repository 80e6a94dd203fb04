/*
 * Top-level helpers shared across the app that read app metadata and preferences, build a
 * configured Gson, parse JSON, inflate view bindings reflectively, open links and trigger
 * vibration. Logging goes through logMessage into writeLog, which drops the text. Exceptions and
 * custom keys are also sent to Firebase Crashlytics inside try blocks, so a Crashlytics failure
 * turns into one more log call instead of reaching the caller. The functions keep no shared state
 * and can be called in any order.
 */
@file:JvmName("AppUtilsKt")

package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.solvaza.library.managers.ImprovedDateTypeAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Date

fun Context.getApplicationLabel(): String {
    // A labelRes of 0 means the label has no string resource, so the raw nonLocalizedLabel is used
    // instead of getString.
    return if (applicationInfo.labelRes == 0)
        applicationInfo.nonLocalizedLabel.toString()
    else
        getString(applicationInfo.labelRes)
}

fun getColorCompat(context: Context, @ColorRes res: Int): Int {
    return ContextCompat.getColor(context, res)
}

/**
 * The same rule is used in both directions, so members marked GsonHidden or GsonIgnored are
 * neither written nor read. serializeNulls writes null fields as JSON null rather than omitting
 * them.
 */
fun createGson(): Gson =
    GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Date::class.java, ImprovedDateTypeAdapter())
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(field: FieldAttributes): Boolean {
                return field.getAnnotation(GsonHidden::class.java) != null || field.getAnnotation(
                    GsonIgnored::class.java
                ) != null
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return clazz.getAnnotation(GsonHidden::class.java) != null || clazz.getAnnotation(
                    GsonIgnored::class.java
                ) != null
            }
        })
        .addDeserializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(field: FieldAttributes): Boolean {
                return field.getAnnotation(GsonHidden::class.java) != null || field.getAnnotation(
                    GsonIgnored::class.java
                ) != null
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return clazz.getAnnotation(GsonHidden::class.java) != null || clazz.getAnnotation(
                    GsonIgnored::class.java
                ) != null
            }
        })
        .create()

/**
 * Flag 0 requests no extra package data; any failure is logged and turned into null.
 */
fun Context.getPackageInfoOrNull(): PackageInfo? {
    return try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: Exception) {
        logException(e)
        null
    }
}

fun Context.getPrivatePreferences(): SharedPreferences =
    getSharedPreferences(packageName, Context.MODE_PRIVATE)

/**
 * The class must have a static inflate(LayoutInflater) method, as generated view binding classes
 * do; otherwise getMethod throws. The receiver is null because the method is static, and the cast
 * to T is unchecked.
 */
fun <T : Any> inflateBinding(inflater: LayoutInflater, clazz: Class<T>): T {
    val method = clazz.getMethod("inflate", LayoutInflater::class.java)
    val result = method.invoke(null, inflater) as T
    return result
}

fun logCustomKey(key: String, value: String) {
    try {
        logMessage("CustomKey: $key = $value")
        FirebaseCrashlytics.getInstance().log("$key  = $value")
    } catch (ex: Exception) {
        logMessage("Error: ${ex.message}")
    }
}

fun logException(throwable: Exception) {
    logMessage("Error: ${throwable.message}")
    throwable.printStackTrace()
    try {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    } catch (ex: Exception) {
        logMessage("Error: ${ex.message}")
    }

}

/**
 * Malformed or non-object input gives an empty map rather than an exception: "[1,2]" makes
 * asJsonObject throw and yields {}, while {"a":1} yields a=1.
 */
fun parseJsonToMap(json: String): Map<String, JsonElement> {
    val jsonObject: JsonObject = try {
        JsonParser.parseString(json).asJsonObject
    } catch (ex: Exception) {
        ex.printStackTrace()
        JsonObject()
    }
    return jsonObject.keySet().associate { key ->
        key to jsonObject[key]
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
 * context.
 */
fun openUrlChooser(context: Context, url: String, text: String) {
    context.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)),
            text
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

@JvmOverloads
fun logMessage(message: String, tag: String = "CUSTOM_LOG") {
    message.writeLog(tag)
}

fun String.parseJsonArray(): JsonArray {
    // Unlike parseJsonToMap, malformed or non-array input throws to the caller.
    return JsonParser.parseString(this).asJsonArray
}

fun <T> JsonArray.mapJsonArray(map: (JsonElement) -> T): List<T> {
    // The result keeps the array's order and size, with element i mapped to index i.
    return List(this.size()) {
        map(this[it])
    }
}

@RequiresPermission(allOf = [Manifest.permission.VIBRATE])
@JvmOverloads
fun Context.vibratePattern(patterns: Array<Long> = arrayOf(35)) {
    try {
        val vibrator =
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (patterns.size > 1)
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        patterns.toLongArray(),
                        -1
                    )
                )
            else if (patterns.size == 1) {
                // Here -1 is VibrationEffect.DEFAULT_AMPLITUDE, not a repeat index.
                vibrator.vibrate(VibrationEffect.createOneShot(patterns[0], -1))
            }
        } else {
            if (patterns.size > 1)
                vibrator.vibrate(patterns.toLongArray(), -1)
            else if (patterns.size == 1) {
                vibrator.vibrate(patterns[0])
            }
        }
    } catch (ex: Exception) {
    }
}

fun Fragment.vibrateFromFragment(patterns: Array<Long> = arrayOf(35)) {
    // Does nothing when the fragment has no context, for example when it is detached.
    context?.vibratePattern(patterns)
}

val Any?.isNull: Boolean get() = this == null

// Log output is disabled; messages and tags are accepted and dropped.
fun String.writeLog(tag: String) {
}

/** A short vibration (pattern: off/on times in ms; a short buzz by default). */
@JvmOverloads
fun Context.vibratePatternDefault(pattern: LongArray? = null) {
    // The safe cast returns early when no vibrator service is available. A null pattern becomes 0
    // ms delay then 60 ms on. Only SecurityException is caught, so other errors reach the caller.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator ?: return
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(android.os.VibrationEffect.createWaveform(pattern ?: longArrayOf(0L, 60L), -1))
        else
            vibrator.vibrate(pattern ?: longArrayOf(0L, 60L), -1)
    } catch (e: SecurityException) {
        logException(e)
    }
}
