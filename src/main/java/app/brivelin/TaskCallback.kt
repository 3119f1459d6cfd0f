/*
 * Listener for a task's updates and its overdue state turning on or off.
 */
package app.brivelin

import app.brivelin.db.BriveLinDayTask

interface TaskCallback {

    fun onTaskUpdated(task: BriveLinDayTask)

    fun onTaskOverdueChanged(task: BriveLinDayTask, overdue: Boolean)
}
