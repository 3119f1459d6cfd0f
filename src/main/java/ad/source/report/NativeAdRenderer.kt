/*
 * Base for native ad layouts: a subclass supplies a layout id and binds NativeAd data into the
 * inflated view, while childViews and extraViews hold views it registers.
 */
package ad.source.report

import ad.config.AppContextHolder

import android.view.LayoutInflater
import com.anythink.nativead.api.NativeAd
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

abstract class NativeAdRenderer {
    @JvmField
    val childViews: MutableList<View> = ArrayList()
    @JvmField
    val extraViews: MutableList<View> = ArrayList()
    fun getExtraViews(): List<View> {
        return extraViews
    }

    abstract fun createView(): View
    abstract fun getLayoutId(): Int
    fun getChildViews(): List<View> {
        return childViews
    }

    abstract fun bindData(container: View?, topOnNativeData: NativeAd?)
    fun renderInto(rootView: ViewGroup, nativeData: NativeAd) {
        // inflate with a root attaches the layout to rootView and returns rootView, so bindData
        // receives the container.
        val view = LayoutInflater.from(AppContextHolder.getContext())
                .inflate(getLayoutId(), rootView)
        bindData(view, nativeData)
    }
}
