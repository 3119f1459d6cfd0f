package com.b.w.mobile.ui.core.dialog.loading

import FenneRio.StatusInfo
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.databinding.ItemRemittingDialogBinding

class RemittingAdapter(context: Context) :
    BaseRecyclerViewAdapter<StatusInfo, ItemRemittingDialogBinding>(context) {

    override fun bindItem(viewBinding: ItemRemittingDialogBinding, data: StatusInfo) {
        viewBinding.title.text = data.title
        when (data.status) {
            1 -> viewBinding.icon.setImageDrawable(context.getDrawable(R.drawable.ic_remitting_waiting))
            2 -> {
                viewBinding.icon.setImageDrawable(context.getDrawable(R.drawable.ic_remitting_loading))
                animateItem(viewBinding.icon, items.indexOf(data))
            }
            3 -> viewBinding.icon.setImageDrawable(context.getDrawable(R.drawable.ic_remitting_done))
            else -> viewBinding.icon.setImageDrawable(context.getDrawable(R.drawable.ic_remitting_waiting))
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemRemittingDialogBinding {
        return ItemRemittingDialogBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    // Spins the icon, then marks this step done and moves the next one into the loading state
    fun animateItem(image: ImageView, position: Int) {
        val rotationAnimator = ObjectAnimator.ofFloat(image, StringDecoder.decode("", ""), 0f, 360f).apply {
            duration = 1000 //持续时间
            repeatCount = 5 //重复次数
            interpolator = LinearInterpolator()//匀速

        }

        rotationAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                items[position].status = 3
                if (position < 2) items[position + 1].status = 2
                notifyDataSetChanged()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        rotationAnimator.start()
    }

}
