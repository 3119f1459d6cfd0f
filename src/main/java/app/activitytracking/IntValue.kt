/*
 * Wraps a single Int so that instances compare and hash by that value.
 */
package app.activitytracking

data class IntValue(val value: Int) { }
