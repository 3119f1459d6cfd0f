/*
 * Wraps a nullable list of nullable lessons, matching the parsed JSON array.
 */
package app.lesson

data class LessonList(val items: List<Lesson?>?)
