package ad.text

// 广告位置事件监听接口
interface ExpressFeedPositionListener {
    // 按广告位置传递信息流广告
    fun onFeedLoaded(adPosition: Int, expressFeed: ExpressFeed<*>)
}
