/*
 * Pairs an integer interval with a list of style items that may be null.
 */
package app.activitytracking

data class IntervalStyles(val interval: Int, val styles: List<StyleItem>? ) {}
