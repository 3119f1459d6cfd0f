/*
 * Holds one lesson's six nullable text fields, as filled by parseLesson and written by toJson.
 */
package app.lesson

data class Lesson(
    val title: String?,
    val time: String?,
    val img1: String?,
    val img2: String?,
    val mp3Url: String?,
    val level: String?
)
