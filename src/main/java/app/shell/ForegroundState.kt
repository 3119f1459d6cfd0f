package app.shell

/**
 * Carries one read-only boolean, isForeground, fixed when the object is created.
 */
class ForegroundState(
    val isForeground: Boolean,
)
