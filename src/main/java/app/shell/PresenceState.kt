package app.shell

/**
 * Carries one read-only boolean, isPresent, fixed when the object is constructed.
 */
class PresenceState(
    val isPresent: Boolean,
)
