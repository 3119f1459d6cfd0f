/*
 * Holds one calendar cell: its index, its day text and an integer state, all mutable.
 */
package period.tracker

data class CalendarDay(
        var index: Int,
        var day: String,
        var state: Int
)
