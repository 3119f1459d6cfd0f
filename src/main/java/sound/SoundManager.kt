package sound

import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.common.AppContext

/**
 * 页面持有的播放器: 同一时间放一个声音, 随页面暂停、恢复、释放
 */
class SoundManager {

    private var player: MediaPlayer? = null

    private var paused = false

    /** loop 为 0 时放一次, 否则循环 */
    fun play(@RawRes resId: Int, loop: Int) {
        release()
        player = MediaPlayer.create(AppContext.requireContext(), resId)?.apply {
            isLooping = loop != 0
            start()
        }
    }

    fun pause() {
        val current = player ?: return
        if (current.isPlaying) {
            current.pause()
            paused = true
        }
    }

    fun resume() {
        if (paused) {
            player?.start()
            paused = false
        }
    }

    fun release() {
        player?.release()
        player = null
        paused = false
    }
}
