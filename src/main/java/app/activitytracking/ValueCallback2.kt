/*
 * Passes a single value of the caller-chosen type T to one handler method.
 */
package app.activitytracking

interface ValueCallback2<T> {
    fun onValue(value: T)
}
