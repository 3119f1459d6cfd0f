/*
 * A functional interface with one method, so a Kotlin lambda can be passed wherever this type is
 * expected.
 */
package app.ads

fun interface RewardVerifyCallback {
    fun onRewardVerified()
}
