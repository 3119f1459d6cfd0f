package app.lesson

data class LessonList(val ylist: List<Lesson?>?)
