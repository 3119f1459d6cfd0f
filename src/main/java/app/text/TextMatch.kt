package app.text

import app.util.StringLookup

/** Whether a path holds one of the app's hidden patterns (the pattern stays encoded). */
object TextMatch {
    @JvmStatic
    fun contains(
        text: String, key: String, path: String, otherText: String, otherKey: String, other: String,
        ignoreCase: Boolean, mask: Int, marker: Any?
    ): Boolean = path.contains(StringLookup.decode(text, key), ignoreCase)
}
