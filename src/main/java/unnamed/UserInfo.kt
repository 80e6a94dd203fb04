package unnamed

/**
 * The app's Adjust app secret: its id and the four parts of the secret.
 */
data class UserInfo(val secretId: Long, val info1: Long, val info2: Long, val info3: Long, val info4: Long)
