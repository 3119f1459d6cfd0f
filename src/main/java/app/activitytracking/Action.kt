/*
 * Declares one operation with no arguments and no result, run through perform.
 */
package app.activitytracking

interface Action {
    fun perform()
}
