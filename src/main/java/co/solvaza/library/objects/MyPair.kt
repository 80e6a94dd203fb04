package co.solvaza.library.objects

/**
 * A remote-config key and its value. [second] starts as the built-in default and is replaced by
 * the loaded value of the same type when the config is applied.
 */
data class MyPair<A, B>(val first: A, var second: B)
