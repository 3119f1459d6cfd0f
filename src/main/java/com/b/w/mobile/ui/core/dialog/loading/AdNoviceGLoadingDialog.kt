/*
 * Shows a full-screen, undimmed loading dialog with analytics turned off, plays a sound when its
 * views are set up, and runs a progress bar while the dialog is resumed. onResume starts a
 * self-reposting message loop on the main looper, and onPause stops it by removing message 1. Each
 * pass of the loop either advances the bar or resets it. The first time the bar fills, the dialog
 * becomes cancellable whatever the constructor said.
 */
package com.b.w.mobile.ui.core.dialog.loading

import sound.SoundPlayer

import app.util.StringDecoder

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.DialogAdNoviceGLoadingBinding

class AdNoviceGLoadingDialog(val cancelable: Boolean = false) : BaseDialog<DialogAdNoviceGLoadingBinding>() {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAdNoviceGLoadingBinding {
        return DialogAdNoviceGLoadingBinding.inflate(
            requireContext()
                .getSystemService(StringDecoder.decode("", "")) as LayoutInflater,
            container,
            false
        )
    }

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        // The constructor flag only sets the starting state, because ProgressHandler later sets
        // isCancelable to true.
        isCancelable = cancelable
        SoundPlayer.play(R.raw.ad_loading_sound)
    }

    /**
     * Removing this fragment first keeps a repeat show from adding it twice. Any exception from
     * the removal or from super.show is caught and dropped, so the caller gets no signal.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction()
                .remove(this)
                .commit()
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    // Advances the progress bar every 30 ms; once it is full it restarts and the dialog becomes dismissible.
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Starting from 0, one hundred messages 30 ms apart reach 100 after about 3 s. The
            // next message resets the bar to 0 and turns cancelling on.
            if (binding.progressBar.progress < 100)
                binding.progressBar.progress += 1
            else {
                binding.progressBar.progress = 0
                setTouchOutsideCancelable(true)
                isCancelable = true
            }

            sendEmptyMessageDelayed(1, 30)
        }
    }

    /**
     * The handler is created lazily on the first onResume and is bound to the main looper, so
     * handleMessage can touch binding views directly.
     */
    private val progressHandler: ProgressHandler by lazy {
        ProgressHandler()
    }

    override fun onResume() {
        super.onResume()
        progressHandler.sendEmptyMessage(1)
    }

    override fun onPause() {
        super.onPause()
        // Removing pending messages stops the loop, so handleMessage does not reach binding while
        // the dialog is paused.
        progressHandler.removeMessages(1)
    }
}
