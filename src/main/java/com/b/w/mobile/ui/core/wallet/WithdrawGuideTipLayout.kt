package com.b.w.mobile.ui.core.wallet

import android.view.LayoutInflater
import android.view.View
import com.b.w.mobile.ui.core.databinding.LayoutWithdrawGuideBinding
import guide.GuideComponent

class WithdrawGuideTipLayout constructor() : GuideComponent {
    override val arrowDirection: Int
        get() {
            return 5
        }
    override val height: Int
        get() {
            return 32
        }

    override fun createView(inflater: LayoutInflater): View {
        val binding = LayoutWithdrawGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }
}
