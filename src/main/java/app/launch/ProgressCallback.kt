/*
 * Receives each progress value, together with a repeat count, from a progress driver.
 */
package app.launch

interface ProgressCallback {
    fun onProgress(progress: Int, repeatTimes: Int)
}
