/*
 * Supplies fixed offset, radius and shape values, plus an inflated guide view, through the
 * AdLoader interface.
 */
package com.b.w.mob.ui.home.normal

import guide.AdLoader
import app.util.StringDecoder

/** Guide component config: shape, radius, offsets and the guide view. */
internal class GuideViewConfig : AdLoader {
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 10
    override fun getRadius(): Int = 32
    override fun getShape(): Int = 4
    /**
     * Inflates LayoutGuideBinding without a parent, sets its text from StringDecoder and returns
     * the root.
     */
    override fun createView(inflater: android.view.LayoutInflater): android.view.View {
        val binding = com.b.w.mobile.ui.core.databinding.LayoutGuideBinding.inflate(inflater)
        binding.guideText.text = StringDecoder.decode("", "")
        return binding.root
    }
}
