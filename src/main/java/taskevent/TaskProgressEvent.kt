package taskevent

/** Home event: the day's task progress changed. */
class TaskProgressEvent
