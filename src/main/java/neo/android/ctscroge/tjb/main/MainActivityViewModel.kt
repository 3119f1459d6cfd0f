package neo.android.ctscroge.tjb.main

import android.app.Application
import app.home.tab.TabConfig
import app.home.tab.TabRegistry
import app.util.StringDecoder
import com.b.w.mobile.ui.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivityViewModel(application: Application) : BaseViewModel(application) {

    // The function codes of the bottom tabs, in their order
    private val tabCodes = listOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
    )

    val tabConfigs = MutableStateFlow<List<TabConfig>>(emptyList())

    fun loadTabs() {
        tabConfigs.value = TabRegistry.buildItems(tabCodes)
    }
}
