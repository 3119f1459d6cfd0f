/*
 * Contract for driving progress: start it, complete it, read its maximum and tear it down.
 */
package app.launch

interface ProgressController {
    fun complete()
    fun start(needProgress: Boolean)
    fun getMaxProgress(): Int
    fun onDestroy()
}
