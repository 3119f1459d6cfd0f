package ZalvaNex

/**
 * Data class representing a single audio item.
 */
data class AudioItem(
    val title: String,
    val time: String,
    val btnText: String,
    val bgImg: String,
    var mp3Url: String,
    val num: String,
    val num1: Int,
    var playing: Boolean = false
)
