/*
 * Plays one audio track on a detail screen whose progress bar is driven by a countdown timer
 * rather than by polling the player. Track info parsed from the launching intent supplies the
 * title, the rounded cover image and the audio URL. initView starts asynchronous preparation, and
 * onPrepared then sets the prepared flag and creates the timer sized to the track's duration. The
 * play button, onPause and onDestroy always act on the player and the timer together, so elapsed
 * time shown on the bar stays aligned with playback.
 */
package com.b.w.mob.ui.musictimer

import app.common.setup
import coil.Coil
import coil.request.ImageRequest
import app.lesson.parseLesson
import app.logging.Logger
import report.ErrorReporter
import statusbar.StatusBarHelper
import app.util.StringDecoder
import coil.transform.RoundedCornersTransformation

import android.media.AudioManager
import android.media.MediaPlayer

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.timer.CountDownTimerImpl
import androidx.core.timer.OnTimerListener

import com.b.w.mob.ui.musictimer.databinding.ActivityMusicTimerDetailBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R as CoreR

class MusicTimerDetailActivity : BaseActivity(),
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, OnTimerListener {
    override val viewModel: MusicTimerDetailViewModel by viewModels()
    override val viewBinding: ActivityMusicTimerDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMusicTimerDetailBinding.inflate(layoutInflater)
    }

    /**
     * Parsed lazily on first access; every use goes through ?. so a missing or unparsable extra
     * leaves title, cover and URL null.
     */
    private val trackInfo by lazy {
        parseLesson(intent.getStringExtra(StringDecoder.decode("", "")))
    }

    /**
     * Built on first access, which happens at the reset call in initView; this activity receives
     * prepared, error, completion and info callbacks.
     */
    private val player by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(this@MusicTimerDetailActivity)
            setOnErrorListener(this@MusicTimerDetailActivity)
            setOnCompletionListener(this@MusicTimerDetailActivity)
            setOnInfoListener(this@MusicTimerDetailActivity)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }

    override fun getPageName(): String = StringDecoder.decode("", "")

    /**
     * Stays false until onPrepared, so the play button cannot call start on an unprepared player.
     */
    private var prepared = false

    /**
     * Null until onPrepared; the ?. calls make pause, start and release no-ops before then.
     */
    private var timer: CountDownTimerImpl? = null

    override fun initView() {
        StatusBarHelper.setStatusBarColor(this, -1, true)
        // Shifts the title bar down by the status bar height so it sits below the status bar.
        val layoutParams = viewBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)
        viewBinding.titleBar.setup()
        viewBinding.titleBar.setTitle(trackInfo?.title ?: StringDecoder.decode("", ""))
        // Load the cover image with equal rounded corners
        val coverView = viewBinding.ivCover
        val imageUrl = trackInfo?.img1
        val imageLoader = Coil.imageLoader(coverView.context)
        val requestBuilder = ImageRequest.Builder(coverView.context)
        requestBuilder.data(imageUrl)
        val targetBuilder = requestBuilder.target(coverView)
        val radius = resources.getDimension(CoreR.dimen.corner_radius)
        targetBuilder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        imageLoader.enqueue(targetBuilder.build())
        viewBinding.tvTitle.setText(trackInfo?.title ?: StringDecoder.decode("", ""))
        // Before preparation a tap only reports and logs; afterwards it toggles player and timer
        // as a pair and swaps the icon.
        viewBinding.ivPlay.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                timer?.pause()
                viewBinding.ivPlay.setImageResource(R.drawable.ic_music_play)
            } else {
                if (prepared) {
                    player.start()
                    timer?.start()
                    viewBinding.ivPlay.setImageResource(R.drawable.ic_music_pause)
                } else {
                    ErrorReporter.report(StringDecoder.decode("", ""))
                    Logger.log(StringDecoder.decode("", ""))
                }
            }
        }
        // MediaPlayer needs this order: reset to the idle state, set the source, then
        // prepareAsync, which returns at once and later triggers onPrepared.
        player.reset()
        player.setDataSource(trackInfo?.mp3Url)
        player.prepareAsync()
        Logger.log(StringDecoder.decode("", "") + trackInfo?.mp3Url)
    }

    override fun onPrepared(mp: MediaPlayer) {
        Logger.log(StringDecoder.decode("", "") + mp.duration)
        prepared = true
        viewBinding.progressView.setMax(mp.duration)
        // Counts down from the track length in milliseconds with a 200 ms tick interval.
        timer = CountDownTimerImpl(mp.duration.toLong(), 200L).apply {
            setOnTimerListener(this@MusicTimerDetailActivity)
        }
    }

    /**
     * Returning false marks the error unhandled, so MediaPlayer goes on to call onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.log(StringDecoder.decode("", "") + what + "," + extra)
        return false
    }

    /**
     * Only the icon is reset; the timer is left as it is.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        viewBinding.ivPlay.setImageResource(R.drawable.ic_music_play)
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.log(StringDecoder.decode("", "") + what + "," + extra)
        return false
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

    }

    /**
     * Playback is not resumed automatically; the user must tap play again.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) player.pause()
        timer?.pause()
        viewBinding.ivPlay.setImageResource(R.drawable.ic_music_play)
    }

    /**
     * Frees the player's native resources; neither player nor timer may be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        timer?.release()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Converts remaining time to elapsed time: a 180000 ms track with 60000 ms left shows
        // 120000 of a 180000 maximum.
        viewBinding.progressView.setProgress((player.duration - millisUntilFinished).toInt())
    }

    override fun onCancel() {

    }

    override fun onFinish() {

    }
}
