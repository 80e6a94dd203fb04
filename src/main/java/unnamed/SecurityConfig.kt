package unnamed

import androidx.annotation.Keep

/**
 * The securityConfig JSON: when enable is set, the app's signing certificates must match one of
 * signatures (each AES-encrypted with the app's licence key), else action is taken.
 */
@Keep
data class SecurityConfig(
    val enable: Boolean = false,
    val signatures: List<String> = emptyList(),
    val action: String = "",
    val title: String? = null,
    val content: String? = null,
)
