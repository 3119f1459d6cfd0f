/*
 * Wraps an AnyThink banner view as an ad source whose view is created at construction. Loading
 * starts from pause(), and doShow attaches the view to a caller's container. The load, show, click
 * and close callbacks are forwarded to the inherited reporting methods. Bidding, display and every
 * callback read the same bannerView field, so after destroy() nulls it, the calls that touch the
 * view are skipped.
 */
package ad.source.report

import ad.config.AppContextHolder
import ads.baidu.AdViewChecks
import app.ads.AdEventListener
import app.ads.AdMarker
import app.ads.AdSlot
import android.app.Activity
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.b.w.core.detail.GatherEntry

class BannerAd (adInfo: AdSlot): AdSourceReporter(adInfo), AdMarker, ATBannerListener {

    private var bannerView: ATBannerView? = null
    init {
        // Uses the current activity from the configured activity getter as the view's context, and
        // falls back to the application context when there is no getter or no activity.
        bannerView = ATBannerView(AppContextHolder.getConfigOrDefault().activityGetter?.getCurrentActivity() ?: AppContextHolder.getContext())
        bannerView!!.run{
            setPlacementId(adInfo.platformAdId)
            setBannerAdListener(this@BannerAd)
        }
    }
    override fun pause() {
        super.pause()
        // Loading starts here, after the base pause() runs, and the result arrives through
        // onBannerLoaded or onBannerFailed.
        bannerView?.loadAd()
    }

    override fun getBidPrice(): Int {
        // The bid is the eCPM of the top-ranked cached ad from checkAdStatus, truncated to Int;
        // with no view or status, null is passed to getEcpmValue.
        return getEcpmValue(bannerView?.checkAdStatus()?.atTopAdInfo).toInt()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkViewArgs("" , "", activity, "", "", parentView)
        // detach from a previous parent before adding to the new one
        bannerView?.getParent()?.let {
            (it as ViewGroup).removeView(bannerView)
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        parentView.addView(bannerView, ViewGroup.LayoutParams(-1, -2))
    }

    override fun destroy() {
        super.destroy()
        bannerView?.destroy()
        bannerView = null
    }

    override fun onBannerAutoRefreshFail(p0: AdError?) {
    }

    override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
    }

    override fun onBannerClicked(p0: ATAdInfo) {
        reportShowResult(p0, GatherEntry.getRequestId(bannerView))
    }

    override fun onBannerClose(p0: ATAdInfo) {
        reportClose()
    }

    override fun onBannerFailed(p0: AdError) {
        // Non-numeric error codes are reported as 0, so "4001" gives 4001 but "abc" gives 0.
        failLoad(p0.code.toIntOrNull() ?: 0,  p0.desc)
    }

    override fun onBannerLoaded() {
        // onBannerLoaded receives no ad info, so the top ad info is read from the view's status
        // instead.
        reportAdEvent(bannerView?.checkAdStatus()?.atTopAdInfo, GatherEntry.gather(bannerView), GatherEntry.getRequestId(bannerView))
    }

    override fun onBannerShow(p0: ATAdInfo) {
        reportRequestResult(p0, GatherEntry.getRequestId(bannerView))
    }
}
