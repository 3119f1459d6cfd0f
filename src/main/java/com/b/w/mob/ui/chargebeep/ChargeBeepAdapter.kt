/*
 * Binds a list of audio items into rows, each with a rounded thumbnail, title, duration,
 * play/pause icon and option button, and plays their sound through one shared MediaPlayer. Two
 * indices, playingPosition and selectedPosition, hold the row being played and the chosen row,
 * with -1 meaning none. Tapping play resets the player and prepares it asynchronously. The
 * prepared, completion and error callbacks then flip the item's playing flag and notify that row
 * with payload 1. Tapping the option button moves the selection and notifies the old and new rows
 * with payload 2.
 */
package com.b.w.mob.ui.chargebeep

import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.target.ImageViewTarget
import coil.transform.RoundedCornersTransformation

import ZalvaNex.AudioItem

import report.ErrorReporter

import app.util.StringDecoder

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

import com.b.w.mob.ui.chargebeep.databinding.ItemChargeBeepBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter

class ChargeBeepAdapter(context: Context) : BaseRecyclerViewAdapter<AudioItem, ItemChargeBeepBinding>(context),
  MediaPlayer.OnPreparedListener,
  MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
  MediaPlayer.OnBufferingUpdateListener {

  /**
   * Index into items of the row whose sound was requested. It is set before preparing so that
   * onPrepared knows which row to mark as playing.
   */
  private var playingPosition = -1
  private var selectedPosition = -1

  /**
   * The player is built on first access to player, with this adapter registered for prepared,
   * error, completion and info events.
   */
  private val playerLazy = lazy {
    MediaPlayer().apply {
      setOnPreparedListener(this@ChargeBeepAdapter)
      setOnErrorListener(this@ChargeBeepAdapter)
      setOnCompletionListener(this@ChargeBeepAdapter)
      setOnInfoListener(this@ChargeBeepAdapter)
      setAudioStreamType(AudioManager.STREAM_MUSIC)
    }
  }

  val player: MediaPlayer
    get() = playerLazy.value

  override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemChargeBeepBinding {
    return ItemChargeBeepBinding.inflate(LayoutInflater.from(context), parent, false)
  }

  /**
   * Row positions come from items.indexOf(data), so equal items resolve to the first match.
   */
  override fun bindItem(viewBinding: ItemChargeBeepBinding, data: AudioItem) {
    val imageView: AppCompatImageView = viewBinding.bgImage
    val imageUrl = data?.bgImg
    val imageLoader = Coil.imageLoader(imageView.context)
    val builder = ImageRequest.Builder(imageView.context)
    builder.data(imageUrl)
    val targetBuilder = builder.target(imageView)
    val radius = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.list_image_round_corner_radius)
    targetBuilder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
    // The listener tints the button text from the loaded thumbnail.
    targetBuilder.listener(ThumbnailRequestListener(viewBinding))
    imageLoader.enqueue(targetBuilder.build())

    // The selected row shows the decoded text in place of its own btnText.
    viewBinding.optionButton.text = if (items.indexOf(data) != selectedPosition)
      data?.btnText else StringDecoder.decode("", "")

    viewBinding.playImage.setImageResource(
      if (data?.playing == true) R.drawable.ic_pause else R.drawable.ic_play
    )
    viewBinding.title.text = data?.title
    viewBinding.soundSize.text = data?.time
    viewBinding.playImage.setOnClickListener { playItem(this, data) }
    viewBinding.optionButton.setOnClickListener { toggleSelection(this, data) }
  }

  override fun bindItemWithPayloads(
    viewBinding: ItemChargeBeepBinding,
    data: AudioItem,
    payloads: List<Any>
  ) {
    // Payload 1 refreshes the play state icon, payload 2 the selection button text
    when {
      payloads[0] == 1 -> viewBinding.playImage.setImageResource(
        if (data?.playing == true) R.drawable.ic_pause else R.drawable.ic_play
      )

      payloads[0] == 2 -> viewBinding.optionButton.text = if (items.indexOf(data) != selectedPosition)
        data?.btnText else StringDecoder.decode("", "")
    }
  }

  /**
   * The previous row is cleared at once, but the new row is only marked playing later, in
   * onPrepared. Example: with row 2 playing, tapping row 5 turns row 2's icon back to play, sets
   * playingPosition to 5, and row 5 shows pause once preparation finishes.
   */
  private fun playItem(adapter: ChargeBeepAdapter, data: AudioItem) {
    if (adapter.playingPosition >= 0) {
      adapter.items[adapter.playingPosition]?.playing = false
      adapter.notifyItemChanged(adapter.playingPosition, 1)
    }
    adapter.playingPosition = adapter.items.indexOf(data)
    adapter.player.reset()
    adapter.player.setDataSource(data?.mp3Url)
    adapter.player.prepareAsync()
  }

  /**
   * Tapping the selected row again clears the selection to -1, while tapping another row moves it
   * and refreshes both. Example: with row 1 selected, tapping row 4 notifies rows 4 and 1 with
   * payload 2.
   */
  private fun toggleSelection(adapter: ChargeBeepAdapter, data: AudioItem) {
    val itemPosition = adapter.items.indexOf(data)
    val previouslySelectedPosition = adapter.selectedPosition
    if (itemPosition != previouslySelectedPosition) {
      adapter.selectedPosition = adapter.items.indexOf(data)
      adapter.notifyItemChanged(adapter.selectedPosition, 2)
      if (previouslySelectedPosition >= 0) {
        adapter.notifyItemChanged(previouslySelectedPosition, 2)
      }

      ErrorReporter.report(StringDecoder.decode("", ""))
    } else {
      adapter.selectedPosition = -1
      adapter.notifyItemChanged(previouslySelectedPosition, 2)
      ErrorReporter.report(StringDecoder.decode("", ""))
    }
  }

  /**
   * Plays the selected item's sound without marking any row as playing, because playingPosition is
   * set to -1 before preparing. It does nothing when no row is selected.
   */
  fun prepareSelected() {
    if (selectedPosition >= 0) {
      if (playingPosition >= 0) {
        items[playingPosition]?.playing = false
        notifyItemChanged(playingPosition, 1)
      }
      playingPosition = -1
      player.reset()
      player.setDataSource(items[selectedPosition]?.mp3Url)
      player.prepareAsync()
    }
  }

  fun releasePlayer() {
    player.release()
  }

  /**
   * Called once the asynchronous prepare finishes, and playback starts only here.
   */
  override fun onPrepared(mp: MediaPlayer) {
    if (playingPosition >= 0) {
      items[playingPosition]?.playing = true
      notifyItemChanged(playingPosition, 1)
    }
    mp.start()
  }

  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    if (playingPosition >= 0) {
      items[playingPosition]?.playing = false
      notifyItemChanged(playingPosition, 1)
    }
    playingPosition = -1
    // Returning false makes MediaPlayer also call onCompletion, which repeats the same cleanup.
    return false;
  }

  override fun onCompletion(mp: MediaPlayer?) {
    if (playingPosition >= 0) {
      items[playingPosition]?.playing = false
      notifyItemChanged(playingPosition, 1)
    }
    playingPosition = -1
  }

  override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int) = false

  override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}

  // Tints the option button with the most prominent palette color of the loaded thumbnail
  private class ThumbnailRequestListener(private val binding: ItemChargeBeepBinding) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}

    /**
     * Swatches are tried in a fixed order, light vibrant first and dark muted last, and the first
     * one present wins. If none exists, the text becomes transparent. Nothing happens when the
     * target is not an ImageViewTarget or has no drawable.
     */
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
      val drawable = (request.target as? ImageViewTarget)?.view?.drawable ?: return
      Palette.Builder(drawable.toBitmap()).generate().run {
        binding.optionButton.setTextColor(
          getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb
            ?: getSwatchForTarget(Target.VIBRANT)?.rgb
            ?: getSwatchForTarget(Target.DARK_VIBRANT)?.rgb
            ?: getSwatchForTarget(Target.LIGHT_MUTED)?.rgb
            ?: getSwatchForTarget(Target.MUTED)?.rgb
            ?: getSwatchForTarget(Target.DARK_MUTED)?.rgb
            ?: Color.TRANSPARENT
        )
      }
    }

    override fun onError(request: ImageRequest, throwable: Throwable) {}

    override fun onCancel(request: ImageRequest) {}
  }
}
