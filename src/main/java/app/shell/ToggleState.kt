package app.shell

/**
 * Carries one read-only boolean, isOn, supplied at construction and never changed.
 */
class ToggleState(
    val isOn: Boolean,
)
