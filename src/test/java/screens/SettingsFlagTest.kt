package screens

import android.app.Application
import com.b.w.mobile.ui.core.settings.SettingsViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class SettingsFlagTest {

    // A flag the settings screen saves is the one it reads back next time.
    @Test
    fun savedFlagReadsBack() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        PreferenceStore.setStore(MMKV.mmkvWithID("settings", MMKV.MULTI_PROCESS_MODE))
        SettingsViewModel(app).saveFirstFlag(false)
        assertFalse(SettingsViewModel(app).firstFlag.value)
    }
}
