/*
 * Binds nullable lessons into list rows. Coil loads the cover image with rounded corners, the
 * title and time fill text views, and a tap opens MusicTimerDetailActivity with the lesson passed
 * as JSON in an extra. The base adapter inflates rows through createItemBinding and fills them
 * through bindItem.
 */
package com.b.w.mob.ui.musictimer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lesson.Lesson
import app.lesson.toJson
import util.StringResolver
import com.b.w.mob.ui.musictimer.databinding.ItemMusicTimerBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

class MusicTimerAdapter(context: Context) : BaseRecyclerViewAdapter<Lesson?, ItemMusicTimerBinding>(context) {

    override fun bindItem(viewBinding: ItemMusicTimerBinding, data: Lesson?) {
        val imageView = viewBinding.ivCover
        // A null lesson leaves the URL, title and time null, so the text views show empty text.
        val imageUrl = data?.img1
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(imageUrl)
        val targetBuilder = requestBuilder.target(imageView)
        // getDimension returns pixels, and the same radius is used for all four corners.
        val radius = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.corner_radius)
        targetBuilder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        // enqueue loads the image asynchronously and sets the result on imageView.
        imageLoader.enqueue(targetBuilder.build())
        viewBinding.tvTitle.text = data?.title
        viewBinding.tvTime.text = data?.time
        viewBinding.layoutItem.setOnClickListener {
            openDetail(this, data, it)
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemMusicTimerBinding {
        return ItemMusicTimerBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    companion object {
        private fun openDetail(adapter: MusicTimerAdapter, data: Lesson?, view: View) {
            val intent = Intent(adapter.context, MusicTimerDetailActivity::class.java)
            // A null lesson is sent as the literal string "null", because toString on a null
            // receiver returns that.
            intent.putExtra(StringResolver.resolve("", ""), data?.toJson().toString())
            adapter.context.startActivity(intent)
        }
    }
}
