/*
 * Abstract holder of ad data whose subclasses build the displayed view for an Activity.
 */
package app.nativead

import android.app.Activity
import android.view.View
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * 原生广告抽象基类
 */
abstract class NativeAdWrapper(val adData: NativeUnifiedADData) {
    abstract fun createView(activity: Activity): View
}
