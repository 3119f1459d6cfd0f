/*
 * Declares one display method whose content argument is null when a caller leaves it out.
 */
package app.activitytracking

interface ContentView {
    fun displayContent(content: String? = null)
}
