/*
 * Wraps a single string key; as a data class it compares and hashes by that string.
 */
package app.activitytracking

data class AppKey (val mapAppKey:String)
