/*
 * Generic fragment base that inflates its view binding through the subclass, then, once the view
 * exists, reports an impression, may mark the host window secure, and calls initViews. Between
 * onResume and onPause it measures the time the screen was visible and reports it under the screen
 * name. All tracking is gated by shouldTrackUsage. The helper methods forward loading-dialog and
 * refresh requests to the host only when the host is a BaseActivity.
 */
package com.b.w.mobile.ui.core

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.analytics.EventTracker
import app.common.AppFlagChecker
import app.util.StringDecoder

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView, and reading it earlier throws, which is why hideKeyboard checks
     * isInitialized first.
     */
    lateinit var binding: VB
    /**
     * Elapsed-realtime stamp set in onResume; onPause subtracts it, so resuming at 5000 ms and
     * pausing at 8000 ms reports 3000.
     */
    private var resumeTime = 0L

    abstract fun getScreenName(): String

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews()

    open fun shouldTrackUsage() = true

    fun showHint(hintText: String = "") {
        val activity = requireActivity()
        if (activity is BaseActivity)
            activity.showLoadingDialogWithText(hintText, requireActivity().supportFragmentManager)
    }

    fun showHint(hintTextRes: Int) {
        val activity = requireActivity()
        if (activity is BaseActivity)
            activity.showLoadingDialogWithResAndManager(hintTextRes, requireActivity().supportFragmentManager)
    }

    fun invokeActivityRefresh() {
        // Uses the nullable activity property, so calling this while detached does nothing,
        // whereas the requireActivity helpers throw.
        val activity = activity
        if (activity is BaseActivity)
            activity.refresh()
    }

    fun invokeActivityAction() {
        val activity = activity
        if (activity is BaseActivity)
            activity.dismissAdLoadingDialog()
    }

    fun invokeActivityCallback() {
        val activity = requireActivity()
        if (activity is BaseActivity) activity.dismissLoadingDialog()
    }

    fun hideKeyboard() {
        if (::binding.isInitialized) {
            val context = context
            if (context != null) {
                val imm = context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (shouldTrackUsage())
            EventTracker.trackImpression(getScreenName() + StringDecoder.decode("", ""))
        if (AppFlagChecker.isAllowed())
            // FLAG_SECURE applies to the whole host window and is never cleared here, so it stays
            // set after this fragment goes away.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
        if (shouldTrackUsage())
            EventTracker.trackScreen(getScreenName() + StringDecoder.decode("", ""))
    }

    override fun onPause() {
        super.onPause()
        if (shouldTrackUsage())
            EventTracker.trackTiming(getScreenName() + StringDecoder.decode("", ""), SystemClock.elapsedRealtime() - resumeTime)
    }
}
