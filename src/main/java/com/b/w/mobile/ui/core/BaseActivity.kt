/*
 * A base screen whose subclasses supply a view model, a view binding, a page name and an initView
 * step. onCreate sets the binding's root as the content view, locks the orientation, may add
 * FLAG_SECURE, then calls initView. Three lazily created dialogs (loading, ad loading and
 * remitting) are shown and dismissed through methods that check isAdded first, so repeated calls
 * reuse one instance. When shouldAnalyze is true, lifecycle callbacks send the page name plus a
 * suffix to EventTracker: an impression on create, a screen event on resume, a timing on pause and
 * a click on back.
 */
package com.b.w.mobile.ui.core

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.view.ShowDialogHelper
import app.analytics.EventTracker
import app.common.AppFlagChecker
import common.OrientationHelper
import app.util.StringDecoder
import com.b.w.mobile.ui.core.dialog.loading.AdNoviceGLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.NoviceAdLoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.LoadingDialog
import com.b.w.mobile.ui.core.dialog.loading.RemittingDialog

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set in onResume and read in onPause to measure time on screen; elapsedRealtime is monotonic,
     * so wall-clock changes do not skew the duration, and it stays 0 until the first resume.
     */
    private var resumeTimestamp: Long = 0

    abstract val viewModel: BaseViewModel
    abstract val viewBinding: ViewBinding
    abstract fun initView()
    abstract fun getPageName(): String

    open fun getScreenOrientation() = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    open fun useImmersiveStyle(): Boolean = false
    /**
     * Built on first access and then reused, so every show and dismiss call checks isAdded on the
     * same instance.
     */
    val loadingDialog by lazy { LoadingDialog() }

    // The variant decides which of the two ad loading dialogs is used
    val adLoadingDialog: BaseDialog<out ViewBinding> by lazy {
        if (UiVariant.current() == StringDecoder.decode("", "")) {
            AdNoviceGLoadingDialog()
        } else {
            NoviceAdLoadingDialog()
        }
    }

    val remittingDialog by lazy { RemittingDialog() }

    /**
     * Called from onCreate after setContentView; subclasses pick the orientation by overriding
     * getScreenOrientation.
     */
    private fun lockOrientation() {
        // On API 26 the orientation is left alone when the helper says so
        if (Build.VERSION.SDK_INT == 26 && OrientationHelper.shouldSkipOrientationLock(this)) {
            return
        }
        requestedOrientation = getScreenOrientation()
    }

    fun showRemittingDialog() {
        // Showing an instance that is already added would throw, so a second call while it is
        // visible does nothing.
        if (!remittingDialog.isAdded) {
            remittingDialog.show(
                supportFragmentManager,
                StringDecoder.decode(
                    "", ""
                )
            )
        }
    }

    fun showAdDialogIfNeeded() {
        if (!adLoadingDialog.isAdded) {
            val manager = supportFragmentManager
            // Display is handed to ShowDialogHelper, which gets the activity's FragmentManager
            // twice along with the dialog.
            ShowDialogHelper.showDialog(
                "",
                "",
                manager,
                "",
                "",
                adLoadingDialog,
                manager
            )
        }
    }

    fun dismissRemittingDialog() {
        if (remittingDialog.isAdded) {
            // dismissAllowingStateLoss does not throw after onSaveInstanceState, but the dismissal
            // is then not kept in saved state.
            remittingDialog.dismissAllowingStateLoss()
        }
    }

    fun dismissAdLoadingDialog() {
        if (adLoadingDialog.isAdded) {
            adLoadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * The chain resolves the resource with getString in the next overload and ends in
     * showLoadingDialogWithText with the activity's own manager.
     */
    fun showLoadingDialogWithRes(@StringRes hintTextRes: Int) {
        showLoadingDialogWithResAndManager(hintTextRes, supportFragmentManager)
    }

    fun showLoadingDialogWithResAndManager(
        @StringRes hintTextRes: Int,
        fragmentManager: FragmentManager
    ) {
        showLoadingDialogWithText(getString(hintTextRes), fragmentManager)
    }

    fun showLoadingDialog(hintText: String = "") {
        showLoadingDialogWithText(hintText, supportFragmentManager)
    }

    fun showLoadingDialogWithText(
        hintText: String = "",
        fragmentManager: FragmentManager
    ) {
        // The hint is set on every call, even when the dialog is already added and is not shown
        // again.
        loadingDialog.setHint(hintText)
        fragmentManager.findFragmentByTag(
            StringDecoder.decode(
                "",
                ""
            )
        )
        if (!loadingDialog.isAdded) {
            loadingDialog.show(
                fragmentManager,
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog.isAdded && loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    fun setSystemBarsStyle(dark: Boolean = false, fitSys: Boolean = false) {
        WindowCompat.setDecorFitsSystemWindows(window, fitSys)
        // A transparent status bar, together with fitSys false, lets content draw behind the bar.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController?.show(WindowInsetsCompat.Type.statusBars())
        // dark true asks for dark icons on a light status bar background.
        insetsController?.isAppearanceLightStatusBars = dark
    }

    open fun refresh() {}

    open fun isTrackingExcluded(): Boolean = false

    /**
     * All four EventTracker calls in this class depend on this; returning false turns off page
     * analytics for a subclass.
     */
    open fun shouldAnalyze(): Boolean = true
    override fun onBackPressed() {
        // super runs first, so the click is still reported after the back press has been handled.
        super.onBackPressed();
        if (shouldAnalyze()) {
            EventTracker.trackClick(
                getPageName() + StringDecoder.decode(
                    "",
                    ""
                )
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldAnalyze()) {
            EventTracker.trackImpression(
                getPageName() + StringDecoder.decode(
                    "",
                    ""
                )
            )
        }

        setContentView(viewBinding.root)
        lifecycleScope
        lockOrientation()

        if (AppFlagChecker.isAllowed()) {
            // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Runs last, after the content view is set, so subclasses can reach views from viewBinding
        // here.
        initView()


    }

    override fun onPause() {
        super.onPause()
        if (shouldAnalyze()) {
            // For example, a resume at 10000 ms and a pause at 13500 ms of elapsedRealtime give
            // 3500 ms.
            val duration = SystemClock.elapsedRealtime() - resumeTimestamp
            EventTracker.trackTiming(
                getPageName() + StringDecoder.decode(
                    "",
                    ""
                ), duration
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Taken on every resume, so each pause measures only the latest visible stretch.
        resumeTimestamp = SystemClock.elapsedRealtime()
        if (shouldAnalyze()) {
            EventTracker.trackScreen(
                getPageName() + StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
    }

}
