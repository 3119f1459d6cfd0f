package taskevent

/** Home event: the count of the day's tasks changed. */
class TaskCountEvent
