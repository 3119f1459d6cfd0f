/*
 * Single shared on/off flag for the whole process, starting as false.
 */
package app.state

object AppState {
    var enabled = false
}
