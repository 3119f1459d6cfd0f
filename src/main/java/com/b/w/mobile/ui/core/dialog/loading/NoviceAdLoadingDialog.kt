/*
 * Shows an open, full-screen loading dialog whose image spins without end. setupViews starts an
 * ObjectAnimator on the binding's image and keeps it in the rotation field. onDestroyView later
 * cancels that animator. Subclasses inherit this start and stop pairing along with the show
 * behaviour.
 */
package com.b.w.mobile.ui.core.dialog.loading

import app.util.StringDecoder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogNoviceAdLoadingBinding

open class NoviceAdLoadingDialog : BaseDialog<DialogNoviceAdLoadingBinding>() {
    private var rotation: ObjectAnimator? = null

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNoviceAdLoadingBinding {
        return DialogNoviceAdLoadingBinding.inflate(
            requireContext()
                .getSystemService(StringDecoder.decode("", "")) as LayoutInflater,
            container,
            false,
        )
    }

    override fun setupViews() {
        startRotation(binding.loadingImage)
    }

    private fun startRotation(image: ImageView) {
        // The float property named by the decoded string is animated from 0 to 360.
        val rotation = ObjectAnimator.ofFloat(image, StringDecoder.decode("", ""), 0f, 360f)
        // This works out to 1600 / 2 = 800 ms for each full turn, repeated forever at a constant
        // linear speed.
        rotation.duration = 1600 / 2
        rotation.interpolator = LinearInterpolator()
        rotation.repeatCount = ObjectAnimator.INFINITE
        rotation.start()
        // The animator is kept so that onDestroyView can stop it; without this the infinite
        // animation would keep running.
        this.rotation = rotation
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call covers the case where setupViews never ran and no animator was created.
        rotation?.cancel()
    }

    /**
     * The fragment is removed first, then shown. Exceptions from either step are caught and
     * ignored.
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
}
