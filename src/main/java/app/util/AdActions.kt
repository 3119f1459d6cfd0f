package app.util

// The ad actions AdEventReporter reports, each with the code the report carries
object AdActions {
    enum class AdActionType(val typeCode: Int) {
        LOAD(1), LOADED(2), SHOW(3), CLICK(4), CLOSE(5)
    }
}
