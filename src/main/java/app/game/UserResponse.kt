/*
 * Groups parsed users with a Purse total; either field may be null.
 */
package app.game

data class UserResponse(
    var users: ArrayList<User?>? = ArrayList(),
    var totalData: Purse? = Purse(8, 128)
)
