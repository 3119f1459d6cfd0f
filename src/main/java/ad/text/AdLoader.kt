package ad.text

// 广告加载器接口
interface AdLoader {
    // 加载广告
    fun loadAd()
    
    // 销毁广告加载器
    fun destroy()
}
