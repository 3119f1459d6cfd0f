/*
 * Wraps one Baidu CPU content item as an ExpressFeed whose data is that item, with no prebuilt
 * view and no tracking info.
 */
package app.cpu.feed

import ad.text.AdPlatformInfo
import ad.text.ExpressFeed
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuNativeAdItem(private val cpuData: IBasicCPUData) : ExpressFeed<Any?> {

    override fun getData(): Any? {
        return cpuData
    }

    fun getCpuData(): IBasicCPUData {
        return cpuData
    }

    override fun getView(): View? {
        return null
    }

    override fun getTrackInfo(): AdPlatformInfo? {
        return null
    }

}
