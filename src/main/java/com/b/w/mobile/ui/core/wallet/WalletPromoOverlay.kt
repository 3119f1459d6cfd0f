/*
 * Shows a short-lived promo banner as a popup pinned to the top of an activity's window and keeps
 * the current overlay in a static companion slot. The companion factories dismiss any previous
 * overlay, build a new one for the activity, and fill its logo, picture, title and description
 * from resource ids. showForCurrentActivity also shows it at once, while showOverlay only prepares
 * it and leaves showInstance to display it later. Showing posts an auto-dismiss on a main-thread
 * handler, and dismiss empties the static slot so the next factory call starts fresh.
 */
package com.b.w.mobile.ui.core.wallet

import activitytracking.ActivityPopup
import app.activitytracking.ActivityTracker
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.b.w.mobile.ui.core.R

class WalletPromoOverlay(context: Context) {
    companion object {
        private var instance: WalletPromoOverlay? = null

        fun getInstance(): WalletPromoOverlay? {
            return instance
        }

        fun setInstance(promoOverlay: WalletPromoOverlay?) {
            instance = promoOverlay
        }

        fun showForCurrentActivity(
            logoResId: Int,
            picResId: Int,
            titleResId: Int,
            descResId: Int,
            onClickListener: View.OnClickListener?
        ) {
            val currentActivity = ActivityTracker.instance.currentActivity
            if (currentActivity != null && !currentActivity.isFinishing) {
                // dismiss also clears the static slot, so the new overlay is stored in it on the
                // next lines.
                getInstance()?.dismiss()
                val walletPromoOverlay = WalletPromoOverlay(currentActivity)
                instance = walletPromoOverlay
                val popup = walletPromoOverlay.popup
                if (popup == null) {
                    walletPromoOverlay.dismiss()
                    return
                }
                walletPromoOverlay.setContentClickListener(onClickListener)
                // getInstance() returns the overlay created just above, because it was stored in
                // the slot a few lines earlier.
                getInstance()?.setLogoRes(logoResId)
                getInstance()?.setPicRes(picResId)
                getInstance()?.setTitleRes(titleResId)
                getInstance()?.setDescRes(descResId)
                getInstance()?.show(currentActivity)
            }
        }

        fun showOverlay(
            activity: Activity,
            logoResId: Int,
            picResId: Int,
            titleResId: Int,
            descResId: Int,
            onClickListener: View.OnClickListener?
        ) {
            // Unlike showForCurrentActivity, this never calls show; the caller must follow it with
            // showInstance.
            if (activity.isFinishing) return;
            getInstance()?.dismiss()
            val walletPromoOverlay = WalletPromoOverlay(activity)
            instance = walletPromoOverlay
            val popup = walletPromoOverlay.popup
            if (popup == null) {
                walletPromoOverlay.dismiss()
                return
            }
            walletPromoOverlay.setContentClickListener(onClickListener)
            getInstance()?.setLogoRes(logoResId)
            getInstance()?.setPicRes(picResId)
            getInstance()?.setTitleRes(titleResId)
            getInstance()?.setDescRes(descResId)
        }

        fun clearInstance() {
            instance = null
        }

        /**
         * Does nothing if no overlay has been prepared or if the prepared one has already been
         * dismissed.
         */
        fun showInstance(activity: Activity) {
            getInstance()?.show(activity)
        }
    }

    private val popup: ActivityPopup
    private val contentView: View
    private val logoView: ImageView
    private val picView: ImageView
    private val titleView: TextView
    private val descView: TextView
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        val popup = ActivityPopup(context, -1, -1, R.layout.wallet_promo_overlay)
        this.popup = popup
        // With no focus and no outside touches, the banner takes no key input away from the
        // activity underneath.
        popup.popupWindow?.isFocusable = false
        popup.popupWindow?.isOutsideTouchable = false
        popup.popupWindow?.animationStyle = R.style.PromoPopupAnimation
        // The non-null assertion throws at construction if the popup has no content view.
        contentView = popup.contentView!!.findViewById(R.id.promo_content)
        logoView = popup.contentView!!.findViewById(R.id.promo_logo)
        picView = popup.contentView!!.findViewById(R.id.promo_pic)
        titleView = popup.contentView!!.findViewById(R.id.promo_title)
        descView = popup.contentView!!.findViewById(R.id.promo_desc)
    }

    /**
     * Removing all handler callbacks cancels both a pending delayed show and the pending
     * auto-dismiss.
     */
    fun dismiss() {
        popup.dismiss()
        handler.removeCallbacksAndMessages(null)
        setInstance(null)
    }

    fun setContentClickListener(listener: View.OnClickListener?) {
        contentView.setOnClickListener(listener)
    }

    fun setDescRes(resId: Int) {
        applyDescText(resId)
    }

    fun setLogoRes(resId: Int) {
        // A zero resource id means no resource on Android, so the logo keeps whatever the layout
        // sets.
        if (resId == 0) return;
        logoView.setImageResource(resId)
    }

    fun setPicRes(resId: Int) {
        // A zero id hides the picture view completely instead of leaving an empty slot.
        if (resId == 0) {
            picView.visibility = View.GONE
        } else {
            picView.setImageResource(resId)
        }
    }

    fun setTitleRes(resId: Int) {
        applyTitleText(resId)
    }

    // Shows the popup only once the anchor is attached and the activity is still alive
    fun showAtAnchor(anchorView: View, activity: Activity) {
        if (anchorView.windowToken != null && !activity.isFinishing) {
            popup.showAtTop(anchorView, 0, 0)
        }
    }

    /**
     * Runs from the delayed retry in show and checks again that the window is attached before
     * showing.
     */
    fun showPopupAt(anchorView: View, activity: Activity) {
        if (anchorView.windowToken != null && !activity.isFinishing) {
            popup.showAtTop(anchorView, 0, 0)
        }
    }

    fun show(activity: Activity) {
        val decorView = activity.window.decorView
        // A popup needs an attached window token. If the decor view is not attached yet, one retry
        // runs after 200 ms, and nothing is shown if it is still detached.
        if (decorView.windowToken != null) {
            popup.showAtTop(decorView, 0, 0)
        } else {
            handler.postDelayed({
                showPopupAt(decorView, activity)
            }, 200L)
        }
        // The auto-dismiss timer starts when show is called, not when the banner appears. For
        // example, after a 200 ms retry the banner stays visible about 4.8 s.
        handler.postDelayed({
            dismiss()
        }, 5000L)
    }

    private fun applyDescText(resId: Int) {
        // getString throws Resources.NotFoundException for an id of zero or an unknown id, so
        // title and description need real resources.
        descView.text = contentView.context?.getString(resId)
    }

    private fun applyTitleText(resId: Int) {
        titleView.text = contentView.context?.getString(resId)
    }
}
