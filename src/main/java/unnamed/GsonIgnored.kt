package unnamed

/** Marks a field or class that createGson() neither writes nor reads. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
annotation class GsonIgnored
