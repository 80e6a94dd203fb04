package co.solvaza.library.security

/**
 * Result of the signature check: what the started activities must do, with the popup text.
 */
data class SecurityCheckEvent(
    val action: SecurityAction,
    val title: String = "",
    val content: String = "",
)
