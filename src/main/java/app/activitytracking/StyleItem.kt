/*
 * Holds one style entry; every field is nullable, so readers must handle absent values.
 */
package app.activitytracking

data class StyleItem(
    val alias: String?,
    val iconUrl: String?,
    val interval: Int?,
    val weight: Int?,
    val target: String?,
    val scene: List<String>?,
    val titleList: List<String>?,
    val contentList: List<String>?
) {}
