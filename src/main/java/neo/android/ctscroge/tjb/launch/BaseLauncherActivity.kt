package neo.android.ctscroge.tjb.launch

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.ads.AdEventListener
import app.ads.AdItem
import app.ads.ParamChecker
import app.analytics.EventTracker
import app.common.setGone as hideView
import app.common.setVisible
import app.util.StringDecoder
import ads.baidu.error.ApiError
import com.b.w.mobile.ui.core.dialog.NotificationPermissionHintDialog
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger.AdLogger
import neo.android.ctscroge.tjb.databinding.ActivityBaseLauncherBinding

class DefaultViewModelFactoryProvider(activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    private val activity = activity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}

class ActivityBindingFactory(activity: AppCompatActivity) : () -> ViewBinding {

    private val activity = activity

    override fun invoke(): ViewBinding {
        return ActivityBaseLauncherBinding.inflate(activity.layoutInflater)
    }

}

class StartupCompletionAction(activity: BaseLauncherActivity) : () -> Unit {

    private val activity = activity

    override fun invoke() {
        activity.checkNotificationPermission()
        activity.onNotificationDenied()
    }

}

object NotificationDialogFactory : () -> NotificationPermissionHintDialog {
    override fun invoke(): NotificationPermissionHintDialog {
        return NotificationPermissionHintDialog.newInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}

class AdLifecycleLaunchLambda(activity: BaseLauncherActivity, adFlyweight: AdItem?) : suspend CoroutineScope.() -> Unit {

    private val activity = activity
    private val adFlyweight = adFlyweight

    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(
            (if (getTaskStage() != StringDecoder.decode("", ""))
                Lifecycle.State.STARTED
            else
                Lifecycle.State.CREATED),
            AdDisplayJob(activity, adFlyweight)
        )
    }

}

class AdStateFlowLambda(activity: BaseLauncherActivity) : suspend CoroutineScope.() -> Unit {

    private val activity = activity

    override suspend fun invoke(viewlet: CoroutineScope) {
        activity.loadingState.collect {
            AdLogger.logger.getLogger(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + it)
            when (it) {
                null -> {
                }
                true -> {
                    setVisible(activity.viewBinding.adContainer)
                    activity.adFlyweight?.show(activity, activity.viewBinding.adContainer, object : AdEventListener {
                        override fun onAdDisplayed() {
                            EventTracker.trackImpression(activity.getLogPrefix() + StringDecoder.decode("", ""))
                            activity.initialized = true
                        }

                        override fun onAdReady() {
                            hideView(activity.viewBinding.splashView)
                            EventTracker.trackImpression(activity.getLogPrefix() + StringDecoder.decode("", ""))
                            // Move on after five seconds unless that already happened
                            activity.lifecycleScope.launch {
                                delay(5000)
                                if (!activity.mainActivityStarted) {
                                    activity.startLoadingState()
                                }
                            }
                        }

                        override fun onAdFailed(error: ApiError) {
                            activity.startLoadingState()
                        }

                        override fun onAdRewarded(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                            hideView(activity.viewBinding.adContainer)
                            EventTracker.trackPurchase(activity.getLogPrefix() + StringDecoder.decode("", ""))
                            activity.startLoadingState()
                        }
                    })
                }
                false -> {
                    activity.startLoadingState()
                }
            }
        }
    }

}
