package ad.text

import android.view.View

// 信息流广告基础接口
interface ExpressFeed<T> {
    // 获取广告数据
    fun getData(): T
    
    // 获取广告视图
    fun getView(): View?
    
    // 获取广告平台信息
    fun getTrackInfo(): AdPlatformInfo?
}
