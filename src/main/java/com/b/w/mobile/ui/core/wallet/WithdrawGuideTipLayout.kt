/*
 * Gives the guide library a withdraw tip with anchor code 5, centered fit, zero offsets and a view
 * from the withdraw guide layout, left as inflated.
 */
package com.b.w.mobile.ui.core.wallet

import android.view.LayoutInflater
import android.view.View
import com.b.w.mobile.ui.core.databinding.LayoutWithdrawGuideBinding
import com.binioter.guideview.Component

class WithdrawGuideTipLayout constructor() : Component {
    override fun getAnchor(): Int {
        return 5
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    override fun getView(inflater: LayoutInflater): View {
        val binding = LayoutWithdrawGuideBinding.inflate(inflater)
        // A new view is inflated on every call, with no parent and no text set.
        return binding.root
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }
}
