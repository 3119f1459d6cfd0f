/*
 * Task contract covering a progress value, result handling, reporting by position with an optional
 * AdRecord, and a completion check.
 */
package app.task

import app.firsttask.AdRecord

interface TaskController {
    fun getProgress(): Float

    fun onResult(success: Boolean, isCompeted: Boolean = true, serverTaskParams: AdRecord? = null)

    fun report(taskPosition: String, serverTaskParams: AdRecord? = null)

    fun isFinished(): Boolean
}
