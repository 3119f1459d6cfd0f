/*
 * Callback that receives an integer index when one is selected.
 */
package app.flop

interface IndexListener {
    fun onIndexSelected(index: Int)
}
