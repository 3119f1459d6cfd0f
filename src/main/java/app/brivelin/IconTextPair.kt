package app.brivelin

/**
 * 图标和文字资源
 */
data class IconTextPair(
    val iconRes: Int,
    val textRes: Int
)
