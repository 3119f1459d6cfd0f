package ads.view

import Annotations.NonNull2

/**
 * 功能项
 *
 * @param funcAlias，标识符
 * @param funcIconRes，功能图标
 * @param funcAdornRes，装饰图标
 * @param funcTitle，功能标题
 * @param funcDesc，功能介绍
 * @param bgColor，背景颜色
 */
data class FunctionItem(
    @NonNull2 val funcAlias: String,
    val funcIconRes: Int,
    val funcAdornRes: Int,
    @NonNull2 val funcTitle: String,
    @NonNull2 val funcDesc: String,
    val bgColor: Int
)
