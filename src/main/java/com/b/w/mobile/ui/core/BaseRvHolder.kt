/*
 * Wraps a ViewBinding so an adapter's holder exposes its typed views, rooted at binding.root.
 */
package com.b.w.mobile.ui.core

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseRvHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
