/*
 * Immutable value holding deep link, cover and link URLs, channel and task id.
 */
package ads.baidu.loader

data class AdInfo2(
    val deepLink: String,
    val coverUrl: String,
    val linkUrl: String,
    val channel: String,
    val taskId: String
)
