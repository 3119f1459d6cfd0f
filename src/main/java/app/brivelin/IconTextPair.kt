package app.brivelin

/**
 * 图标和文字资源
 */
data class IconTextPair(
    val icon: Int,
    val text: Int
)
