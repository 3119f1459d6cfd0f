package ad.text

// 广告事件监听接口
interface ExpressFeedListener {
    // 广告曝光回调
    fun onExpressFeedExposed(expressFeed: ExpressFeed<*>?)
    
    // 广告点击回调
    fun onExpressFeedClicked(expressFeed: ExpressFeed<*>?)
}
