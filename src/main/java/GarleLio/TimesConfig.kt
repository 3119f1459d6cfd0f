/*
 * Groups four integer counts (free, awarded, increase and pass times) as one immutable value.
 */
package GarleLio

data class TimesConfig(
    val freeTimes: Int,
    val awardedTimes: Int,
    val increaseTimes: Int,
    val passTimes: Int,
)
