/*
 * Mutable user record that parseUser fills and User.toJson writes back.
 */
package app.game

data class User(
    var name: String = "",
    var avatar: String = "",
    var cash: Long = 0L,
    var time: String = ""
)
