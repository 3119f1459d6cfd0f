package Annotations

/** Marks a member that never hands back null. */
@Retention(AnnotationRetention.BINARY)
annotation class NonNull2
