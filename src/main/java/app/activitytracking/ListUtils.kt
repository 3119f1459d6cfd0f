package app.activitytracking

import app.util.StringLookup

/**
 * Returns this value if present, otherwise returns the provided fallback/default value.
 */
infix fun <T> T?.orElse(predicate: T): T {
    return if (this != null) this else predicate
}

/**
 * Retrieves the element at the given next index, cycling back to the start when needed.
 * Returns a pair of the item and the new index.
 */
fun <T> List<T>.nextCircular(currentIndex: Int = 0): Pair<T, Int> {
    require(this.isNotEmpty()) { StringLookup.decode("", "") }
    val newIndex = (currentIndex + 1) % this.size
    return this[newIndex] to newIndex
}
