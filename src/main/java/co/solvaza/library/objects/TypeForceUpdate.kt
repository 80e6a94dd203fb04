package co.solvaza.library.objects

/** Which app versions a forced update applies to. */
enum class TypeForceUpdate { FROM, TO, THIS }
