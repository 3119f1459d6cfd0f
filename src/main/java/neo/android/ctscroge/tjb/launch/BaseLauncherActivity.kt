/*
 * Runs the app's launch screen, covering consent, the splash ad, the notification-permission
 * prompt and the hand-off to the home screen. initView starts two coroutines in lifecycleScope:
 * one runs a consent-flow task, and the other collects loadingState and shows the cached ad. Ad
 * failure, an ad report, a click timeout and a false loading state all end in startLoadingState.
 * That method sets the view model's stateFlow to LauncherState.Ready, and initAndLaunch collects
 * that flow. The small function-object classes at the end supply the lazy binding, the view-model
 * factory, the permission-result callback and the coroutine bodies.
 */
package neo.android.ctscroge.tjb.launch

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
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
import ad.loader.AdManager
import app.launch.ProgressController
import app.launch.ProgressPresenter
import com.app.store.mobile.ui.core.launcher.LauncherState
import com.app.store.mobile.ui.core.launcher.LauncherViewModel
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.dialog.NotificationPermissionHintDialog
import com.b.w.mobile.ui.core.getTaskStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger.AdLogger
import neo.android.ctscroge.tjb.databinding.ActivityBaseLauncherBinding
import neo.android.ctscroge.tjb.main.AgreementArrestDialog
import neo.android.ctscroge.tjb.main.AgreementDialog

open class BaseLauncherActivity : BaseActivity(), AdEventListener {

    /**
     * Static helpers that take the activity as a parameter. The two dialog getters return its
     * private lazy dialogs, so calling one creates that dialog on first use.
     */
    companion object {
        // The consent client's own agreement step is over: go on to the home screen
        fun onAgreementResult(activity: BaseLauncherActivity) {
            activity.startLoadingState()
        }

        fun createLoadingDialog(activity: BaseLauncherActivity): AgreementDialog = activity.agreementDialog

        fun createErrorDialog(activity: BaseLauncherActivity): AgreementArrestDialog = activity.arrestDialog
    }

    override fun getPageName(): String = StringDecoder.decode("", "")

    /**
     * ActivityBindingFactory always inflates ActivityBaseLauncherBinding, so the cast in the
     * getter below holds.
     */
    private val bindingLazy = lazy(ActivityBindingFactory(this))

    override val viewBinding: ActivityBaseLauncherBinding
        get() = bindingLazy.value as ActivityBaseLauncherBinding

    /**
     * Created on first access and kept in the activity's ViewModelStore, so the same instance
     * survives configuration changes.
     */
    override val viewModel: LauncherViewModel by ViewModelLazy(
        LauncherViewModel::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProvider(this),
        ExtrasProducer(null, this)
    )

    /**
     * Read as three states by AdStateFlowLambda: null is ignored, true shows adFlyweight in
     * adContainer, and false moves straight to Ready.
     */
    val loadingState: MutableStateFlow<Boolean?> = StateFlowFactory()

    /**
     * A cached ad. When it is non-null, loadAd shows it directly instead of requesting a new one,
     * and a true loadingState displays it.
     */
    var adFlyweight: AdItem? = null

    val adController: ProgressController by lazy { ProgressPresenter(this, null) }

    /**
     * Set to true by both the activity's onAdShown and the show listener in AdStateFlowLambda once
     * an ad is displayed.
     */
    var initialized = false

    /**
     * Set only by enterHome, so the launch body runs at most once. The five-second click timer
     * also checks it before moving to Ready.
     */
    var mainActivityStarted = false

    /**
     * Filled from an intent extra in initView. It stays null when the extra is absent.
     */
    var referrerSource: String? = null

    /**
     * The three dialogs are lazy, so hideLoading creates the agreement and arrest dialogs if they
     * were never shown before dismissing them.
     */
    private val agreementDialog by lazy(AgreementDialogFactory)

    private val arrestDialog by lazy(ArrestDialogFactory)

    private val notificationDialog by lazy(NotificationDialogFactory)

    /**
     * Registered in a property initializer, so the registration happens before the activity is
     * started, as the Activity Result API requires. The callback ignores the granted flag and
     * re-checks the permission itself.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            StartupCompletionAction(this).invoke()
        }

    override fun initView() {
        referrerSource = intent.getStringExtra(StringDecoder.decode("", ""))
        lifecycleScope.launch { ConsentFlowCollectionTask(this@BaseLauncherActivity).run() }
        // Runs alongside the consent task, and both collectors live until the activity is
        // destroyed. The ad collector gets loadingState's current value at once.
        lifecycleScope.launch(block = AdStateFlowLambda(this))
    }

    // Start-up is done: follow the launcher's states
    fun initAndLaunch() {
        // Each call starts another collector, so calling this twice would handle every state
        // twice.
        lifecycleScope.launch { viewModel.stateFlow.collect(LauncherStateCollector(this@BaseLauncherActivity)) }
    }

    fun hideLoading() {
        agreementDialog.dismissAllowingStateLoss()
        arrestDialog.dismissAllowingStateLoss()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices count as
     * granted.
     */
    private fun hasNotificationPermission(): Boolean = Build.VERSION.SDK_INT < 33 ||
        checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun requestNotificationPermission() {
        // Returns early when the permission is already granted or the hint dialog is showing, so
        // neither the dialog nor the request is duplicated.
        if (hasNotificationPermission() || notificationDialog.isAdded) return
        notificationDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun checkNotificationPermission() {
        // Only dismisses the hint dialog; StartupCompletionAction calls it before
        // onNotificationDenied.
        notificationDialog.dismissAllowingStateLoss()
    }

    fun onNotificationDenied() {
        // Checked after the system prompt returns, so the click event is tracked only when the
        // user did not grant the permission.
        if (!hasNotificationPermission()) {
            EventTracker.trackClick(getLogPrefix() + StringDecoder.decode("", ""))
        }
    }

    fun setupLaunchStyle() {
        setSystemBarsStyle()
    }

    fun showAgreement() {
        setVisible(viewBinding.splashView)
    }

    fun enterHome() {
        if (mainActivityStarted) return
        // The flag is set before the coroutine starts, so a second call made while LaunchBody is
        // still running returns at once.
        mainActivityStarted = true
        lifecycleScope.launch { LaunchBody(this@BaseLauncherActivity).run() }
    }

    // Asks for the splash ad; a cached one is shown at once
    fun loadAd() {
        // The local copy lets the null check carry over to the lambda argument.
        val cached = adFlyweight
        if (cached != null) {
            lifecycleScope.launch(block = AdLifecycleLaunchLambda(this, cached))
        } else {
            AdManager.instance.showAd(1010, adFallOutCallback = AdLoadListener(this, NoOpCallback), coroutineScope = lifecycleScope)
        }
    }

    fun startLoadingState() {
        // Every path that leaves the splash screen goes through this method, including agreement
        // results and ad failures, reports and timeouts.
        viewModel.stateFlow.value = LauncherState.Ready
    }

    fun getLogPrefix(): String = StringDecoder.decode("", "")

    override fun onAdShown() {
        initialized = true
    }

    override fun onAdClicked() {
    }

    override fun onAdFailed(adError: ApiError) {
        startLoadingState()
    }

    /**
     * A reported ad ends the splash just as a failure does.
     */
    override fun onAdReported(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        startLoadingState()
    }
}

class DefaultViewModelFactoryProvider(activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    private val activity = activity

    /**
     * Reads the activity's default factory when invoked, not when this object is constructed.
     */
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

    /**
     * Dismisses the hint dialog first, then tracks a denial if the permission is still missing.
     */
    override fun invoke() {
        activity.checkNotificationPermission()
        activity.onNotificationDenied()
    }

}

object NotificationDialogFactory : () -> NotificationPermissionHintDialog {
    override fun invoke(): NotificationPermissionHintDialog {
        // Each invoke builds a new dialog; the activity's lazy property calls it once per activity
        // instance.
        return NotificationPermissionHintDialog.newInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}

class AdLifecycleLaunchLambda(activity: BaseLauncherActivity, adFlyweight: AdItem?) : suspend CoroutineScope.() -> Unit {

    private val activity = activity
    private val adFlyweight = adFlyweight

    /**
     * Runs AdDisplayJob each time the lifecycle reaches STARTED, or CREATED when the task stage
     * matches a decoded value, and cancels it when the lifecycle drops below that state. A null ad
     * returns before repeatOnLifecycle is entered, after the stage has been read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(
            (if (getTaskStage() != StringDecoder.decode("", ""))
                Lifecycle.State.STARTED
            else
                Lifecycle.State.CREATED),
            AdDisplayJob(activity, adFlyweight ?: return)
        )
    }

}

class AdStateFlowLambda(activity: BaseLauncherActivity) : suspend CoroutineScope.() -> Unit {

    private val activity = activity

    override suspend fun invoke(viewlet: CoroutineScope) {
        // Collecting a StateFlow never completes, so this loop ends only when lifecycleScope is
        // cancelled.
        activity.loadingState.collect {
            AdLogger.logger.getLogger(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + it)
            when (it) {
                null -> {
                }
                true -> {
                    setVisible(activity.viewBinding.adContainer)
                    // With no cached ad, the ?. call skips show, so none of the callbacks below
                    // run.
                    activity.adFlyweight?.show(activity, activity.viewBinding.adContainer, object : AdEventListener {
                        override fun onAdShown() {
                            EventTracker.trackImpression(activity.getLogPrefix() + StringDecoder.decode("", ""))
                            activity.initialized = true
                        }

                        override fun onAdClicked() {
                            // Clicking hides the splash view but does not start the home screen
                            // directly; the timer below does that.
                            hideView(activity.viewBinding.splashView)
                            EventTracker.trackImpression(activity.getLogPrefix() + StringDecoder.decode("", ""))
                            // Move on after five seconds unless that already happened
                            activity.lifecycleScope.launch {
                                // The delay runs in lifecycleScope, so it is cancelled if the
                                // activity is destroyed within the five seconds.
                                delay(5000)
                                if (!activity.mainActivityStarted) {
                                    activity.startLoadingState()
                                }
                            }
                        }

                        override fun onAdFailed(error: ApiError) {
                            activity.startLoadingState()
                        }

                        override fun onAdReported(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            ParamChecker.checkParams("", "", uuid, "", "", adId, "", "", requestId)
                            // On a report, the ad container is hidden and a purchase is tracked
                            // before moving to Ready.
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
