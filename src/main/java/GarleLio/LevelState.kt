/*
 * Holds a level's number, its CellState status and a reward flag.
 */
package GarleLio

data class LevelState(
    val levelInt: Int,
    val levelStatus: CellState,
    val reward: Boolean
)
