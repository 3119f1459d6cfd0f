package GarleLio

/** A crossword level's cell on the level strip: not reached yet, the one being played, or done. */
enum class CellState {
    UNANSWERED,
    CURRENT,
    ANSWERED
}
