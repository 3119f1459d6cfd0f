package com.b.w.mobile.ui.core.wallet

import android.view.LayoutInflater
import android.view.View
import com.b.w.mobile.ui.core.databinding.LayoutGuideBinding
import guide.GuideComponent
import app.util.StringLookup

class GuideTipLayout constructor() : GuideComponent {
    override val arrowDirection: Int
        get() {
            return 4
        }
    override val height: Int
        get() {
            return 48
        }

    override fun createView(inflater: LayoutInflater): View {
        val binding = LayoutGuideBinding.inflate(inflater)
        binding.guideText.setText(
            StringLookup.lookup("", ""),
        )
        return binding.root
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 10
    }
}
