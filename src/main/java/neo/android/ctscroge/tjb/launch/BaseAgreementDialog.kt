/*
 * Base for an agreement display dialog sized to a fixed width and its content's height. Agreeing
 * sets the activity-scoped launcher state to Pending and refusing sets it to Idle, each after
 * logging an event. The link actions log an event named after the screen before opening the
 * agreement page in a web screen.
 */
package neo.android.ctscroge.tjb.launch

import app.analytics.EventTracker
import app.util.StringDecoder
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.app.store.mobile.ui.core.launcher.LauncherState
import com.app.store.mobile.ui.core.launcher.LauncherViewModel
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.web.WebActivity
import neo.android.ctscroge.tjb.R

/**
 * @Dialog： 协议展示
 *  - 同意按钮事件
 *  - 不同意按钮事件
 *  - 用户协议、隐私协议跳转
 */

abstract class BaseAgreementDialog<VB : ViewBinding> : BaseDialog<VB>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    private val launcherViewModel: LauncherViewModel by activityViewModels()

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * getDimension yields pixels as a float and toInt truncates, so 300.7 becomes 300.
     */
    override fun getWindowWidth(): Int = resources.getDimension(R.dimen.dialog_width).toInt()

    /**
     * 同意按钮事件
     */
    open fun onAgreeClicked() {
        EventTracker.trackSearch(StringDecoder.decode("", ""))
        launcherViewModel.stateFlow.value = LauncherState.Pending
    }

    /**
     * 不同意按钮事件
     */
    open fun onRefuseClicked() {
        EventTracker.trackSearch(StringDecoder.decode("", ""))
        // Refusing here sets Idle, unlike the Finished state the arrest dialog sets.
        launcherViewModel.stateFlow.value = LauncherState.Idle
    }

    /**
     * 用户协议
     */
    fun openUserAgreement() {
        // The event name is the screen name followed by a decoded suffix.
        EventTracker.trackSearch("${getScreenName()}${StringDecoder.decode("", "")}")
        WebActivity.launch(requireContext(), getString(R.string.app_agreement))
    }

    /**
     * 隐私协议
     */
    fun openPrivacyPolicy() {
        EventTracker.trackSearch("${getScreenName()}${StringDecoder.decode("", "")}")
        WebActivity.launch(requireContext(), getString(R.string.app_privacy_policy))
    }
}
