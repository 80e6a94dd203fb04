package co.solvaza.library.objects

import androidx.annotation.Keep

/**
 * The forceUpdateConfig JSON. type is FROM, TO or THIS (see TypeForceUpdate), compared with the
 * app's versionCode against version and endVersion.
 */
@Keep
data class ForceUpdateModel(
    val isShowPopup: Boolean = false,
    val isForceUpdate: Boolean = false,
    val isRequire: Boolean = false,
    val endVersion: Int = 1,
    val type: String = "to",
    val version: Int = 1,
    val url: String = "https://play.google.com/",
)
