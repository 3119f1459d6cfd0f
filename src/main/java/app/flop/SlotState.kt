package app.flop

/** A flop card at rest, or set to turn over by itself (the auto-flip). */
enum class SlotState {
    STILLNESS,
    FLOP
}
