/*
 * Value holder wrapping a single integer count of passes.
 */
package app.passes

data class PassTimes(val passTimes: Int) {
}
