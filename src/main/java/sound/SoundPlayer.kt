package sound

import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.common.AppContext

/**
 * 音效: 播放一次 raw 资源里的声音, 放完即释放
 */
object SoundPlayer {

    fun play(@RawRes resId: Int) {
        val player = MediaPlayer.create(AppContext.requireContext(), resId) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
