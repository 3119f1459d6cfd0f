/*
 * Defines a guide overlay tip: the guide library reads its anchor code, centered fit and offsets,
 * and gets its view from a guide layout whose text comes from a string lookup.
 */
package com.b.w.mobile.ui.core.wallet

import android.view.LayoutInflater
import android.view.View
import com.b.w.mobile.ui.core.databinding.LayoutGuideBinding
import com.binioter.guideview.Component
import app.util.StringLookup

class GuideTipLayout constructor() : Component {
    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    override fun getView(inflater: LayoutInflater): View {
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
        // Shifts the tip 10 units vertically, while the horizontal offset stays zero.
        return 10
    }
}
