package com.b.w.mobile.ui.core.dialog.loading

import FenneRio.StatusInfo
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseDialog
import com.b.w.mobile.ui.core.databinding.DialogRemittingBinding

class RemittingDialog(private val cancelable:Boolean = false) : BaseDialog<DialogRemittingBinding>() {

    private val animators = mutableListOf<Animator>()

    override fun getScreenName() = StringDecoder.decode("","")

    private val amount by lazy {
        arguments?.getInt(StringDecoder.decode("",""), 0) ?: 1332 //原单位是分，要转化成元
    }

    private val items by lazy {
        listOf(
            StatusInfo( 2, StringDecoder.decode("","")),
            StatusInfo( 1, StringDecoder.decode("","")),
            StatusInfo( 1, StringDecoder.decode("","")),
        )
    }

    private val adapter by lazy {
        RemittingAdapter(requireActivity())
    }

    override fun getDimAmount(): Float = 0f

    override fun getWindowHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWindowWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        setTouchOutsideCancelable(false)
        setCancelable(cancelable)

        binding.amountText.text = (amount / 100f).toString()
        adapter.updateItems(items, true)
        binding.recyclerView.adapter = adapter

        startSpinning(binding.spinner)
    }

    override fun isAnalyticsEnabled(): Boolean = false

    private fun startSpinning(image: ImageView) {
        val rotationAnimator = ObjectAnimator.ofFloat(image, StringDecoder.decode("",""), 0f, 360f).apply {
            duration = 1000 //持续时间
            repeatCount = ValueAnimator.INFINITE //重复次数
            interpolator = LinearInterpolator()//匀速
        }
        animators += rotationAnimator
        rotationAnimator.start()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRemittingBinding {
        return DialogRemittingBinding.inflate(requireContext().getSystemService(StringDecoder.decode("","")) as LayoutInflater, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            // failures while showing are ignored
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animators.forEach { it.cancel() }
    }
}
