/*
 * Shows a transparent, title-less tip near the top centre of the screen that outside taps and the
 * back key cannot close, and dismisses it itself after 3.5 seconds. onCreate sets up the window,
 * the content and the timer. onStart then applies the size and top offset each time the dialog is
 * shown.
 */
package app.home.tab

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.address.LifecycleScopes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.databinding.DialogNoviceInternalTipBinding

class NoviceTipDialog(val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            attributes?.apply {
                windowAnimations = R.style.NoviceTipAnimation
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            // Zero dim keeps the screen behind the tip fully visible. FLAG_NOT_FOCUSABLE stops
            // this window from taking input focus, so key input stays with the window underneath.
            setDimAmount(0.0f)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With both touch-outside and back-key cancelling turned off, the delayed dismiss below is
        // the only way the shown code closes the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val binding = DialogNoviceInternalTipBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 延时关闭
        val owner: LifecycleOwner = ProcessLifecycleOwner.get()
        // The timer is launched in a scope obtained with the process-wide lifecycle owner, not
        // with anything belonging to the dialog.
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            delay(3500)
            // After 3500 ms the dialog is dismissed only if its activity is neither finishing nor
            // destroyed, so it does not act on a window whose activity has already gone.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        
        // Size and offset are set here, after setContentView in onCreate, so they replace whatever
        // size the content layout would give the window. Because gravity includes TOP, y moves the
        // window down from the top edge.
        window?.apply {
            attributes?.apply {
                // 自定义宽度
                width = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.tip_dialog_width).toInt()
                height = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.tip_dialog_height).toInt()
                // 距离顶部的距离
                y = context.resources.getDimension(2131100288).toInt()
            }
        }
    }
}
