package app.listener

/**
 * 回调当前子页面是否是第一张
 */
interface PageListener {
    /**
     * 判断是否是第一张子页面
     */
    fun onFirstPage(isFirst: Boolean)
}
