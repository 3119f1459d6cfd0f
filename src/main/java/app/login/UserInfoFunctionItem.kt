package app.login

/**
 * 个人信息页的功能项：标题、图标与功能编号
 */
data class UserInfoFunctionItem(val title: Int, val iconResId: Int, val level: Int)
