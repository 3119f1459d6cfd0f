/*
 * Integer status values 0, 1 and 2 for idle, running and finished.
 */
package game.times

object StatusCodes {

    const val STATE_IDLE = 0
    const val STATE_RUNNING = 1
    const val STATE_FINISHED = 2

}
