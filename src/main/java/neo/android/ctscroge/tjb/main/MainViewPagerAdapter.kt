package neo.android.ctscroge.tjb.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.tab.TabConfig

class MainViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var tabConfigs: List<TabConfig> = emptyList()
        private set

    fun updateTabConfigs(configs: List<TabConfig>) {
        tabConfigs = configs
    }

    override fun getItemCount(): Int = tabConfigs.size

    override fun createFragment(position: Int): Fragment = tabConfigs[position].tabFragment
}
