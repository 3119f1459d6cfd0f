/*
 * Wraps a single function name string as a value with structural equality.
 */
package app.activitytracking

data class FunctionName(val functionName: String)
