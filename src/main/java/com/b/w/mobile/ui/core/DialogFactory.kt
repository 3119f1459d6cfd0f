/*
 * Maps the app's current stage values to concrete dialogs, fragments and activities, and shows
 * short-lived tip views over an activity's window. Selector functions read a stage string once
 * from getTaskStage, getWalletStage or getTaskType. They compare it against decoded constants in a
 * fixed order and return or show the first matching variant, falling back to a default when none
 * match. The stage getters defined here each call AdReportClient's report and then return the app
 * id from AppInfo. The tip helpers run on the main dispatcher, wait one second, attach a view to
 * the decor view and hand it to setGone three seconds later.
 */
package com.b.w.mobile.ui.core

import ad.loader.AdManager
import app.activitytracking.Action
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.common.AppContext
import app.common.setGone as removeView
import app.environment.AppInfo
import app.util.StringDecoder
import neo.android.ctscroge.tjb.databinding.LayoutNoviceRewardTipBinding
import com.b.w.mobile.ui.core.databinding.LayoutRewardTipNewBinding
import com.b.w.mobile.ui.core.dialog.AgainRewardBDialog
import com.b.w.mobile.ui.core.dialog.AgainRewardDialog
import com.b.w.mobile.ui.core.dialog.BaseRPDialog
import com.b.w.mobile.ui.core.dialog.CommonProgressRPBDialog
import com.b.w.mobile.ui.core.dialog.CommonProgressRPDialog
import com.b.w.mobile.ui.core.dialog.loading.AdLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceBLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceCLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceDLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceELoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceGLoadingDialog
import com.b.w.mobile.ui.core.novice.NoviceBRewardDialog
import com.b.w.mobile.ui.core.novice.NoviceCRewardDialog
import com.b.w.mobile.ui.core.novice.NoviceDRewardDialog
import com.b.w.mobile.ui.core.novice.NoviceERewardAccountDialog
import com.b.w.mobile.ui.core.novice.NoviceERewardDialog
import com.b.w.mobile.ui.core.novice.NoviceGGuideDialog
import com.b.w.mobile.ui.core.novice.NoviceGRewardAccountDialog
import com.b.w.mobile.ui.core.novice.NoviceRedPackRewardActivity
import com.b.w.mobile.ui.core.novice.NoviceRewardAccountDialog
import com.b.w.mobile.ui.core.novice.NoviceRewardDialogV2
import com.b.w.mobile.ui.core.novice.WifiNoviceRewardDialog
import com.b.w.mobile.ui.core.signin.SignInDialog
import com.b.w.mobile.ui.core.wallet.CWalletFragment
import com.b.w.mobile.ui.core.wallet.CWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.wallet.CWithdrawSuccessDialog
import com.b.w.mobile.ui.core.wallet.DWalletFragment
import com.b.w.mobile.ui.core.wallet.DefaultWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.wallet.NewWithdrawAdProgressDialog
import com.b.w.mobile.ui.core.wallet.NewWithdrawSuccessDialog
import com.b.w.mobile.ui.core.wallet.WalletFragment
import com.b.w.mobile.ui.core.wallet.WithdrawAdProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reflect.marker.AdReportClient

// Picks the loading dialog variant for the current task stage.
fun getLoadingDialog(): BaseDialog<*> {
    // The stage is read once and compared against decoded constants in the order below. The first
    // block whose constant equals it returns, so reordering the blocks changes precedence. With no
    // match, the D variant at the end is returned.
    val taskStage = getTaskStage()
    when (taskStage) {
        StringDecoder.decode("", "") -> return AdLoadingDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return AdNoviceBLoadingDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return AdNoviceCLoadingDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return AdNoviceDLoadingDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return AdNoviceELoadingDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return AdNoviceGLoadingDialog()
        else -> {}
    }

    return AdNoviceDLoadingDialog()
}

fun getNoviceRewardDialog(): BaseDialog<*> {
    // Uses the same ordered first-match scheme as getLoadingDialog. The first branch creates
    // NoviceRewardDialogV2 with false, while showRewardAccountDialog creates it with true.
    val taskStage = getTaskStage()
    when (taskStage) {
        StringDecoder.decode("", "") -> return NoviceRewardDialogV2.create(false)
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return NoviceBRewardDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return NoviceCRewardDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return NoviceDRewardDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return NoviceERewardDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return NoviceGGuideDialog()
        else -> {}
    }

    // Fallback depends on which app package is running.
    return if (AppContext.context!!.packageName == StringDecoder.decode("", "")) {
        // This is reached only when no stage matched. The context!! above throws if
        // AppContext.context is still null.
        WifiNoviceRewardDialog()
    } else {
        NoviceDRewardDialog()
    }
}


fun getLaunchStage(): String? {
    // Reports through AdReportClient and then returns the app id, not a separate stage value. The
    // other stage getters and getTaskType below follow the same two steps, so every call also
    // triggers a report.
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}

fun getNoviceStage(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}

fun getTaskType(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}


// Shows a reward tip on top of the activity's decor view after a short delay.
fun showRewardTip(activity: Activity) {
    // Dispatchers.Main runs the body on the UI thread, which addView and the view setters need.
    // The tip appears one second after the call and stays up for three seconds.
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        val decorView = activity.window.decorView
        // Only a FrameLayout decor view can take FrameLayout.LayoutParams with gravity and
        // topMargin. Any other root ends the job without showing anything.
        if (decorView !is FrameLayout) {
            return@launch
        }
        // The tip style is chosen by getTaskType. A matching type builds a TextView in code, and
        // any other type inflates LayoutRewardTipNewBinding.
        if (getTaskType() == StringDecoder.decode("", "")) {
            val tv = TextView(activity)
            // Sizes are given in dp and converted by dpToPx, so the box is 246 by 67 dp on any
            // density; at density 2.0 that is 492 by 134 px.
            val params = FrameLayout.LayoutParams(
                dpToPx(activity, 246f),
                dpToPx(activity, 67f)
            )
            params.gravity = Gravity.CENTER_HORIZONTAL
            // Horizontal centering plus a 100 dp top margin places the tip below the top edge of
            // the window.
            params.topMargin = dpToPx(activity, 100f)
            val padding = dpToPx(activity, 10f)
            tv.setPadding(padding, padding, padding, padding)
            tv.layoutParams = params
            tv.setTextColor(Color.WHITE)
            tv.gravity = Gravity.CENTER
            tv.text =
                StringDecoder.decode("", "")
            // TextView.setTextSize with a plain float reads the value as sp.
            tv.textSize = 16f
            tv.compoundDrawablePadding = padding
            // The icon goes in the left slot of the four compound drawables. It is separated from
            // the text by the same 10 dp used as padding.
            tv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reward_tip,
                0,
                0,
                0
            )
            tv.setBackgroundResource(R.drawable.bg_reward_tip)
            tv.visibility = View.VISIBLE
            decorView.addView(tv)
            delay(3000)
            // After the three-second display, the view is handed to the setGone helper, which is
            // imported here under the name removeView.
            removeView(tv)
        } else {
            // Declared outside the try so the removal step can reach it. Every failing path
            // returns from the catch, so the compiler knows it is assigned afterward.
            var binding: LayoutRewardTipNewBinding
            try {
                binding = LayoutRewardTipNewBinding.inflate(LayoutInflater.from(activity))
                // Size and top margin come from dimension resources rather than dp literals, and
                // the float results are truncated by toInt.
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    activity.resources.getDimension(R.dimen.reward_tip_width).toInt(),
                    activity.resources.getDimension(R.dimen.reward_tip_height).toInt()
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = activity.resources.getDimension(R.dimen.reward_tip_margin_top).toInt()
                }
                decorView.addView(binding.root)
                delay(3000)
            } catch (e: Throwable) {
                return@launch
            }
            // Removal is wrapped separately, so an error there is swallowed instead of escaping
            // the coroutine.
            try {
                removeView(binding.root)
            } catch (e: Throwable) {
            }
        }
    }
}

fun getWalletStage(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}

fun getWalletFragment(isNovice: Boolean = false): BaseDialog<*> {
    // Reads getWalletStage, not getTaskStage. isNovice reaches only WalletFragment.newInstance;
    // the D and C fragments and the DWalletFragment fallback are built without it.
    val taskStage = getWalletStage()
    when (taskStage) {
        StringDecoder.decode("", "") -> return WalletFragment.newInstance(
            isNovice
        )
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return WalletFragment.newInstance(
            isNovice
        )
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return WalletFragment.newInstance(
            isNovice
        )
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return DWalletFragment()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return CWalletFragment()
        else -> {}
    }

    return DWalletFragment()
}


fun showRewardAccountDialog(activity: FragmentActivity) {
    // Unlike the getters, this shows the result itself. Each matching branch either shows a dialog
    // on the activity's supportFragmentManager under a decoded tag or starts
    // NoviceRedPackRewardActivity. It then returns, so no later branch runs.
    val taskStage = getTaskStage()
    when (taskStage) {
        StringDecoder.decode("", "") -> {
            // Created with true here, whereas getNoviceRewardDialog creates it with false.
            val dialog = NoviceRewardDialogV2.create(true)
            dialog.show(
                activity.supportFragmentManager,
                StringDecoder.decode("", "")
            )
            return
        }

        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> {
            activity.startActivity(
                Intent(
                    activity,
                    NoviceRedPackRewardActivity::class.java
                )
            )
            return
        }

        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> {
            activity.startActivity(
                Intent(
                    activity,
                    NoviceRedPackRewardActivity::class.java
                )
            )
            return
        }

        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> {
            val dialog = NoviceRewardAccountDialog()
            dialog.show(
                activity.supportFragmentManager,
                StringDecoder.decode("", "")
            )
            return
        }

        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> {
            val dialog = NoviceERewardAccountDialog()
            dialog.show(
                activity.supportFragmentManager,
                StringDecoder.decode("", "")
            )
            return
        }

        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> {
            val dialog = NoviceGRewardAccountDialog()
            dialog.show(
                activity.supportFragmentManager,
                StringDecoder.decode("", "")
            )
            return
        }

        else -> {}
    }

    // No branch matched, so the plain NoviceRewardAccountDialog is shown.
    val dialog = NoviceRewardAccountDialog()
    dialog.show(
        activity.supportFragmentManager,
        StringDecoder.decode("", "")
    )
}

fun getWithdrawAdProgressDialog(): BaseDialog<*> {
    // The first match among the withdraw progress variants wins. An unmatched stage gets
    // NewWithdrawAdProgressDialog.
    val taskStage = getTaskStage()
    when (taskStage) {
        StringDecoder.decode("", "") -> return WithdrawAdProgressDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return WithdrawAdProgressDialog()
        else -> {}
    }

    when (taskStage) {
        StringDecoder.decode("", "") -> return WithdrawAdProgressDialog()
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return CWithdrawAdProgressDialog()
        else -> {}
    }

    return NewWithdrawAdProgressDialog()
}

fun getDefaultWithdrawAdProgressDialog(): BaseDialog<*> {
    // Skips the stage lookup entirely and always returns the default variant.
    return DefaultWithdrawAdProgressDialog()
}


fun getCommonProgressDialog(taskPosition: String, novice: Boolean = false): BaseRPDialog<*> {
    // Chooses by getTaskType rather than getTaskStage. taskPosition and novice go unchanged to
    // whichever create is used.
    return if (getTaskType() == StringDecoder.decode("", "")) {
        CommonProgressRPDialog.create(taskPosition, novice)
    } else {
        CommonProgressRPBDialog.create(taskPosition, novice)
    }
}


fun getCoinStage(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}

fun dpToPx(context: Context, scale: Float): Int {
    val density = context.resources.displayMetrics.density
    // Rounds half up by adding 0.5 before toInt truncates. For example, 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28 px. Negative inputs do not round symmetrically, because toInt
    // truncates toward zero.
    return (scale * density + 0.5f).toInt()
}


fun getAgainRewardDialog(coinNum: Int, taskPosition: String? = null): BaseRPDialog<*> {
    // Uses the same getTaskType split as getCommonProgressDialog. coinNum and the optional
    // taskPosition go to the chosen create as given.
    return if (getTaskType() == StringDecoder.decode("", "")) {
        AgainRewardDialog.create(coinNum, taskPosition)
    } else {
        AgainRewardBDialog.create(coinNum, taskPosition)
    }
}

fun getSignInDialog(): BaseDialog<*> {
    return SignInDialog()
}

fun getWithdrawSuccessDialog(cashNum: String?): BaseDialog<*> {
    // cashNum may be null and is forwarded untouched. Only the fourth comparison leads to
    // CWithdrawSuccessDialog; every other outcome builds NewWithdrawSuccessDialog.
    val taskStage = getTaskStage()
    when (taskStage) {
        StringDecoder.decode("", "") -> return NewWithdrawSuccessDialog.newInstance(
            cashNum
        )
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return NewWithdrawSuccessDialog.newInstance(
            cashNum
        )
        else -> {}
    }

    when (taskStage) {
        StringDecoder.decode("", "") -> return NewWithdrawSuccessDialog.newInstance(
            cashNum
        )
        else -> {}
    }
    when (taskStage) {
        StringDecoder.decode("", "") -> return CWithdrawSuccessDialog.newInstance(
            cashNum
        )
        else -> {}
    }

    return NewWithdrawSuccessDialog.newInstance(cashNum)
}

fun getAdStage(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}

fun getAgainStage(): String? {
    AdReportClient.getInstance().report()
    return AppInfo.getAppId()
}

// Reports the novice events for the current task stage and shows the novice reward dialog.
fun showNoviceDialog(
    fragmentManager: FragmentManager,
    activity: FragmentActivity,
    adView: ViewGroup,
    onDialogCloseDismissListener: Action? = null
) {
    // Kotlin's when takes the first branch whose decoded constant equals the stage, so branch
    // order sets precedence. Every branch calls AdManager's showDefaultAd with branch-specific ids
    // before the dialog. Each then builds the dialog through getNoviceRewardDialog, which reads
    // the stage again on its own.
    when (getTaskStage()) {
        StringDecoder.decode("", "") -> {
            AdManager.instance.showDefaultAd(2001)
            AdManager.instance.showDefaultAd(1022)
            // The first five branches create and show the dialog inside the activity's
            // lifecycleScope, so that work is cancelled if the activity is destroyed first. The
            // last named branch and the else branch show the dialog directly.
            activity.lifecycleScope.launch {
                val dialog = getNoviceRewardDialog()
                // The optional listener is attached before show, and a null value is passed on as
                // is.
                dialog.setCloseDismissListener(onDialogCloseDismissListener)
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }

        StringDecoder.decode("", "") -> {
            AdManager.instance.showDefaultAd(2001)
            AdManager.instance.showDefaultAd(1022)
            activity.lifecycleScope.launch {
                val dialog = getNoviceRewardDialog()
                dialog.setCloseDismissListener(onDialogCloseDismissListener)
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }

        StringDecoder.decode("", "") -> {
            AdManager.instance.showDefaultAd(2001)
            AdManager.instance.showDefaultAd(1022)
            activity.lifecycleScope.launch {
                val dialog = getNoviceRewardDialog()
                dialog.setCloseDismissListener(onDialogCloseDismissListener)
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }

        StringDecoder.decode("", "") -> {
            AdManager.instance.showDefaultAd(2002)
            activity.lifecycleScope.launch {
                val dialog = getNoviceRewardDialog()
                dialog.setCloseDismissListener(onDialogCloseDismissListener)
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }

        StringDecoder.decode("", "") -> {
            AdManager.instance.showDefaultAd(2002)
            activity.lifecycleScope.launch {
                val dialog = getNoviceRewardDialog()
                dialog.setCloseDismissListener(onDialogCloseDismissListener)
                dialog.show(fragmentManager, StringDecoder.decode("", ""))
            }
        }

        StringDecoder.decode("", "") -> {
            AdManager.instance.showDefaultAd(2006)
            val dialog = getNoviceRewardDialog()
            dialog.setCloseDismissListener(onDialogCloseDismissListener)
            dialog.show(fragmentManager, StringDecoder.decode("", ""))
        }

        else -> {
            // An unmatched stage gets the same two ad calls as the first branch.
            AdManager.instance.showDefaultAd(2001)
            AdManager.instance.showDefaultAd(1022)
            val dialog = getNoviceRewardDialog()
            dialog.setCloseDismissListener(onDialogCloseDismissListener)
            dialog.show(fragmentManager, StringDecoder.decode("", ""))
        }
    }

}

// Shows the novice reward tip on the decor view for three seconds.
fun showNoviceRewardTip(activity: Activity) {
    // Uses the same timing and FrameLayout guard as showRewardTip. It always uses the novice tip
    // layout and has no TextView variant.
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        val decorView = activity.window.decorView
        if (decorView !is FrameLayout) {
            return@launch
        }
        var binding: LayoutNoviceRewardTipBinding
        // Inflation, layout and the three-second wait share one try. Any failure, including
        // cancellation, returns before removal is attempted.
        try {

            binding = LayoutNoviceRewardTipBinding.inflate(LayoutInflater.from(activity))
            binding.root.layoutParams = FrameLayout.LayoutParams(
                activity.resources.getDimension(R.dimen.reward_tip_width).toInt(),
                activity.resources.getDimension(R.dimen.reward_tip_height).toInt()
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = activity.resources.getDimension(R.dimen.reward_tip_margin_top).toInt()
            }

            decorView.addView(binding.root)
            delay(3000)
        } catch (e: Throwable) {
            return@launch
        }
        try {
            removeView(binding.root)
        } catch (e: Throwable) {
        }
    }
}

// Dismisses every dialog the activity shows.
fun clearDialogs(activity: FragmentActivity) {
    // Only fragments registered directly in supportFragmentManager are seen, so dialogs held in
    // child fragment managers stay open. dismissAllowingStateLoss lets this run even after the
    // state has been saved, where dismiss would throw.
    activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
        it.dismissAllowingStateLoss()
    }
}
