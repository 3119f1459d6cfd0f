/*
 * Describes one tab: label text, normal and selected icons, fragment, and adornment.
 */
package app.home.tab

import com.b.w.mobile.ui.core.BaseFragment

data class TabConfig(
    val functionName: String, //功能
    val tabTextResId: Int,
    val tabNormalIconResId: Int,
    val tabSelectedIconResId: Int,
    val tabFragment: BaseFragment<*>,
    var tabAdorn: FunctionType
)
