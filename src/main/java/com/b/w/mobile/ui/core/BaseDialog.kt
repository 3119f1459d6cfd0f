/*
 * Provides a base for dialog fragments built on a view binding. Subclasses supply the binding, a
 * screen name and view setup, and override the open getters to shape the window. onCreateView
 * inflates the binding, then onViewCreated styles the window, reports the screen to analytics and
 * calls setupViews last, so setupViews can use binding. The loading-dialog helpers forward to the
 * host only when it is a BaseActivity. show and showNow skip a dialog that is already added, and
 * onDismiss hands the host activity to dismissCallback.
 */
package com.b.w.mobile.ui.core

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.activitytracking.ActivityCallback
import app.activitytracking.Action
import app.activitytracking.ContentView
import app.analytics.EventTracker
import app.common.AppFlagChecker
import app.util.StringDecoder
import app.wallet.withdraw.WalletListener

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

  open fun getDimAmount(): Float = 0.5f
  open fun getGravity(): Int = Gravity.CENTER
  open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
  open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
  /**
   * Zero keeps the window's default animations, and any other value is applied as a style
   * resource.
   */
  open fun getWindowAnimations(): Int = 0
  /**
   * Offset and margin are in dp, and onViewCreated multiplies them by display density, so 8 at
   * density 2.0 becomes 16 px.
   */
  open fun getVerticalOffset(): Int = 0
  open fun getWindowMargin(): Int = 0

  /**
   * Renaming the JVM setter avoids a signature clash with the explicit setDismissCallback method
   * below.
   */
  @set:JvmName("assignDismissCallback")
  var dismissCallback: ActivityCallback? = null

  var affirmCallback: ContentView? = null

  var closeDismissCallback: Action? = null

  /**
   * Assigned in onCreateView, and reading it earlier throws, so callers outside the view lifecycle
   * should check isBindingInitialized first.
   */
  lateinit var binding: VB

  abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

  fun isBindingInitialized() = ::binding.isInitialized

  fun notifyActivityAffirm() {
    // The cast gives null when the fragment is detached or the host is another activity type, and
    // then the call does nothing.
    val inFlightActivity = activity

    (inFlightActivity as? BaseActivity)?.dismissAdLoadingDialog()
  }

  fun notifyActivityClose() {
    val inFlightActivity = activity

    (inFlightActivity as? BaseActivity)?.dismissRemittingDialog()
  }

  fun showActivityHint(messageRes: Int) {
    // requireActivity in the argument is evaluated only after the cast succeeds, so it runs only
    // while attached.
    val inFlightActivity = activity

    (inFlightActivity as? BaseActivity)?.showLoadingDialogWithResAndManager(
      messageRes,
      requireActivity().supportFragmentManager
    )
  }

  fun showHint(
    message: String = ""
  ) {
    val inFlightActivity = activity

    (inFlightActivity as? BaseActivity)?.showLoadingDialogWithText(
      message,
      requireActivity().supportFragmentManager
    )
  }

  fun notifyActivityCancel() {
    val inFlightActivity = activity

    (inFlightActivity as? BaseActivity)?.showRemittingDialog()
  }

  fun notifyActivityDismiss() {
    val inFlightActivity = activity

    (inFlightActivity as? BaseActivity)?.dismissLoadingDialog()
  }

  /**
   * Has no effect before the dialog exists.
   */
  open fun setTouchOutsideCancelable(value: Boolean) {
    dialog?.setCanceledOnTouchOutside(value)
  }

  fun setAffirmListener(onAffirmListener: ContentView?) {
    this.affirmCallback = onAffirmListener
  }

  fun setDismissCallback(onDialogDismissListener: ActivityCallback?) {
    this.dismissCallback = onDialogDismissListener
  }

  fun setCloseDismissListener(onDialogCloseDismissListener: Action?) {
    closeDismissCallback = onDialogCloseDismissListener
  }

  open fun isAnalyticsEnabled(): Boolean = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = inflateBinding(inflater, container)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    dialog?.window?.apply {
      setLayout(getWindowWidth(), getWindowHeight())
      setGravity(getGravity())
      setDimAmount(getDimAmount())
      // The y offset is measured from the position chosen by getGravity.
      attributes = attributes.apply { y = (getVerticalOffset() * resources.displayMetrics.density).toInt() }
      // A margin is applied only when positive, as left and right padding on the decor view.
      if (getWindowMargin() > 0) {
        val margin = (getWindowMargin() * resources.displayMetrics.density).toInt()
        decorView.setPadding(margin, 0, margin, 0)
      }

      // FLAG_SECURE stops screenshots and screen recording of this window.
      if (AppFlagChecker.isAllowed()) {
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
      }

      if (getWindowAnimations() != 0) {
        setWindowAnimations(getWindowAnimations())
      }

      this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      this.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
      // A transparent background lets the binding's root layout draw the visible shape.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    if (isAnalyticsEnabled()) {
      // The same screen event is also sent from onResume and onPause.
      EventTracker.trackScreen(getScreenName() + StringDecoder.decode("", ""))
    }

    setupViews()
  }

  abstract fun getScreenName(): String

  abstract fun setupViews()

  override fun dismiss() {
    // The isAdded check lets a dismiss on a detached or never-shown dialog pass without error.
    if (isAdded) {
      super.dismiss()
    }
  }

  override fun dismissAllowingStateLoss() {
    if (isAdded) {
      super.dismissAllowingStateLoss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // Runs after every dismissal path, including cancel.
    dismissCallback?.handleActivity(requireActivity())
  }

  override fun onPause() {
    super.onPause()

    if (isAnalyticsEnabled()) {
      EventTracker.trackScreen(getScreenName() + StringDecoder.decode("", ""))
    }
  }

  override fun onResume() {
    super.onResume()

    if (isAnalyticsEnabled()) {
      EventTracker.trackScreen(getScreenName() + StringDecoder.decode("", ""))
    }
  }

  var pendingCallback: WalletListener? = null

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      // The check stops a second tap from adding the same fragment twice.
      if (this.isAdded || this.isVisible || this.isRemoving) return

      val ft = manager.beginTransaction()
      ft.add(this, tag)
      // A state-loss commit allows showing after onSaveInstanceState, and any exception is
      // swallowed.
      ft.commitAllowingStateLoss()
    } catch (e: Exception) {
    }
  }

  override fun showNow(manager: FragmentManager, tag: String?) {
    if (this.isAdded || this.isVisible || this.isRemoving) return
    val ft = manager.beginTransaction()
    ft.add(this, tag)
    // Commits synchronously, so the dialog exists when this returns, and unlike show nothing
    // catches exceptions here.
    ft.commitNowAllowingStateLoss()
  }


}
