/*
 * Shows a full-screen withdrawal-success dialog that the user cannot dismiss by tapping outside or
 * pressing back, filling in the user's nickname, a title and the cash amount passed through
 * newInstance's argument bundle. setupViews builds a chain of ValueAnimators in which each one is
 * started from the previous one's end callback: the label fades in, then the image shrinks and
 * fades in, then the icon pulses, and finally the confirm button appears. Only the last animator
 * in the chain repeats. The confirm button closes the dialog and then either schedules calendar
 * reminders in the background or asks for calendar permission and records a click event.
 */
package com.b.w.mobile.ui.core.wallet

import statusbar.StatusBarHelper
import ad.loader.AdManager
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.calendar.CalendarHelper
import app.common.setVisible as visible
import app.login.UserManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogNewWithdrawSuccessBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewWithdrawSuccessDialog  : BaseDialog<DialogNewWithdrawSuccessBinding>() {
    override fun getDimAmount() = 0.9f
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getScreenName(): String = StringDecoder.decode("", "")

    /**
     * Holds a decoded default until setupViews replaces it with the amount read from the
     * arguments.
     */
    private var cashNum = StringDecoder.decode("", "")

    companion object {
        // Putting the amount in the arguments Bundle lets Android restore it when it recreates the
        // fragment. A null cashNum is stored as null, and setupViews then falls back to the
        // default.
        fun newInstance(cashNum: String?): NewWithdrawSuccessDialog {
            val fragment = NewWithdrawSuccessDialog()
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), cashNum)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNewWithdrawSuccessBinding {
        return DialogNewWithdrawSuccessBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Status bar aydınlık
        StatusBarHelper.setLightStatusBar(requireActivity(),true)

    }

    override fun setupViews() {
        AdManager.instance.showAd(2000)
        // If the arguments or the key are missing, or the stored value is null, the amount falls
        // back to the same default as the field.
        cashNum = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
        // Both flags are cleared, so neither an outside tap nor back closes the dialog, and the
        // confirm button is the way out here.
        setTouchOutsideCancelable(false)
        isCancelable = false
        // If userInfo is null, the text becomes null and the TextView shows nothing.
        binding.nicknameView.text = UserManager.userInfo?.nickname
        binding.titleView.text = getString(R.string.withdraw_success_title)
        binding.amountView.text = cashNum

        // 1. Breathing efekti
        val breathingAnimator = ValueAnimator.ofFloat(1.0f, 0.9f).apply {
            addUpdateListener {
                binding.confirmButton.scaleX = it.animatedValue as Float
                binding.confirmButton.scaleY = it.animatedValue as Float
            }
            // REVERSE with INFINITE shrinks the button to 0.9 over 350 ms and grows it back over
            // 350 ms, forever. It is declared first so alphaAnimator's end callback can refer to
            // it.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 350L
        }
        // 2. Alpha efekti (0.5 -> 1.0)
        val alphaAnimator = ValueAnimator.ofFloat(0.5f, 1.0f).apply {
            addUpdateListener {
                binding.confirmButton.alpha = it.animatedValue as Float
            }
            // Integer division gives a 60 ms fade from half to full opacity.
            duration = (120 / 2).toLong()

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    breathingAnimator.start()
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }

        // 3. İkon küçülüp tekrar büyür
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f).apply {
            // With three values, the 240 ms linear run spends 120 ms shrinking the icon to 0.8 and
            // 120 ms growing it back.
            addUpdateListener {
                binding.icon.scaleX = it.animatedValue as Float
                binding.icon.scaleY = it.animatedValue as Float
            }
            interpolator = android.view.animation.LinearInterpolator()
            duration = 240

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // lifecycleScope cancels this coroutine if the dialog is destroyed during the
                    // 300 ms wait, so the button is not touched afterwards.
                    lifecycleScope.launch {
                        delay(300) // 300ms gecikme
                        binding.confirmButton.visible()
                        alphaAnimator.start()
                    }
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }

        // 4. Küçülme efekti (3.0 -> 1.0)
        val zoomAnimator = ValueAnimator.ofFloat(3.0f, 1.0f).apply {
            // The image starts at three times its size and shrinks to normal size over 240 ms.
            addUpdateListener {
                binding.image.scaleX = it.animatedValue as Float
                binding.image.scaleY = it.animatedValue as Float
            }
            interpolator = android.view.animation.LinearInterpolator()
            duration = 240

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    scaleAnimator.start()
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }

        // 5. Alpha efektiyle başlayan animasyon
        val imageAlphaAnimator = ValueAnimator.ofFloat(0.1f, 1.0f).apply {
            addUpdateListener {
                binding.image.alpha = it.animatedValue as Float
            }
            interpolator = android.view.animation.LinearInterpolator()
            duration = 240
        }
        // 6. Alphaya yumuşak giriş
        val alphaAnimator2 = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                binding.label.alpha = it.animatedValue as Float
            }
            interpolator = android.view.animation.LinearInterpolator()
            duration = 210

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                // The zoom and the image fade run in parallel, and the image is shown in the same
                // callback that starts them.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    zoomAnimator.start()
                    imageAlphaAnimator.start()
                    binding.image.visible()
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }

        // Starts the chain. The breathing loop begins after 210 + 240 + 240 + 300 + 60 = 1050 ms.
        alphaAnimator2.start()
        binding.confirmButton.setOnClickListener {
            // The activity is read right after the dismiss call, and it is still used for the
            // permission check.
            dismissAllowingStateLoss()
            val activity = requireActivity()
            if (CalendarHelper.hasCalendarPermissions(activity)) {
                // GlobalScope is not bound to the dialog, so reminder scheduling continues on the
                // IO dispatcher after dismissal.
                GlobalScope.launch(Dispatchers.IO) {
                    CalendarHelper.scheduleReminders(activity, true)
                }
            }else{
                // Without permission, the code only makes the request and records the click; it
                // schedules no reminders.
                CalendarHelper.requestCalendarPermissions(activity)
                EventTracker.trackClick(StringDecoder.decode("", ""))
            }
        }
    }
}
