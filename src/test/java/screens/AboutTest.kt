package screens

import android.widget.TextView
import channel.ChannelHolder
import com.b.w.mobile.ui.core.about.AboutActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    // The channel info shows only once the logo has been tapped more than seven times, and names the channel.
    @Test
    fun channelInfoAfterRepeatedLogoTaps() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ChannelHolder.setup(RuntimeEnvironment.getApplication(), "store-b")
        PreferenceStore.setStore(MMKV.mmkvWithID("about", MMKV.MULTI_PROCESS_MODE))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        repeat(8) { about.viewBinding.ivLogo.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        about.viewBinding.ivLogo.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.startsWith("store-b"))
    }
}
