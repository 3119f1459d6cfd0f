/*
 * Callback for an action on a message, given its id and position.
 */
package app.model

interface MessageActionListener {
    fun onMessageAction(messageId: Int, position: Int)
}
