package annotations

/** Marks a field holding the (hidden) address of one of the server's APIs, under a readable name. */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiName(val name: String)

/** Marks a field holding the (hidden) base address of the server, under a readable name. */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiNaming(val name: String)

/** Marks a field holding a secret. */
@Retention(AnnotationRetention.RUNTIME)
annotation class SensitiveField
