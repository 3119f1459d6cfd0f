/*
 * Turns a list of function codes into tab configurations. For each code, buildItems asks separate
 * lookups for a title string, a normal icon, a banner, a new fragment instance and a badge type.
 * Each lookup matches the code against values returned by StringDecoder.decode, checked top to
 * bottom, and the first equal branch wins. A code that matches no branch gets 0 for every resource
 * id, a SettingFragment and FunctionType.NORMAL.
 */
package app.home.tab

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.util.StringDecoder
import com.b.w.mob.ui.home.normal.ChargeHomeFragment
import com.b.w.mob.ui.home.pure.PureChargeHomeFragment
import com.b.w.mobile.ui.core.BaseFragment
import com.b.w.mobile.ui.crossword.CrosswordFragment
import com.b.w.mobile.ui.gchat.simple.SimpleChatFragment
import com.b.w.mobile.ui.pwheel.PrizeWheelFragment
import com.b.w.mobile.ui.qa.QAFragment
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.main.GuessFragment
import neo.android.ctscroge.tjb.main.SettingFragment
import neo.android.ctscroge.tjb.main.WeatherFragment
import neo.android.ctscroge.tjb.main.charge.FmtChargeHomeFragment

object TabRegistry {
     /**
      * The result has the same order and length as the input, duplicates included. Every entry
      * gets its own new fragment, so two equal codes yield two distinct fragment instances. An
      * empty list gives an empty list.
      */
     fun buildItems(functionCodeList: List<String>): List<TabConfig> {
        return functionCodeList.map { code ->
            TabConfig(
                functionName = code,
                tabTextResId = getTitleRes(code),
                tabNormalIconResId = getIconRes(code),
                tabSelectedIconResId = getBannerRes(code),
                tabFragment = createFragment(code),
                tabAdorn = typeOf(code)
            )
        }
     }


    /**
     * An unknown code returns 0, which is never a valid Android resource id.
     */
    fun getTitleRes(functionCode: String): Int = when (functionCode) {
        StringDecoder.decode("","") -> R.string.title_qa
        StringDecoder.decode("","") -> R.string.title_charge_home
        StringDecoder.decode("","") -> R.string.title_setting
        StringDecoder.decode("","") -> R.string.title_guess
        StringDecoder.decode("","") -> R.string.title_weather
        StringDecoder.decode("","") -> R.string.title_crossword
        StringDecoder.decode("","") -> R.string.title_prize_wheel
        StringDecoder.decode("","") -> R.string.title_simple_chat
        StringDecoder.decode("","") -> R.string.title_fmt_charge
        else -> 0
    }

    /**
     * Uses the same 0 fallback as the title lookup for codes it does not recognise.
     */
    fun getIconRes(functionCode: String): Int = when (functionCode) {
        StringDecoder.decode("","") -> R.drawable.ic_tab_prize_wheel
        StringDecoder.decode("","") -> R.drawable.ic_tab_charge_home
        StringDecoder.decode("","") -> R.drawable.ic_tab_fmt_charge
        StringDecoder.decode("","") -> R.drawable.ic_tab_qa
        StringDecoder.decode("","") -> R.drawable.ic_tab_simple_chat
        StringDecoder.decode("","") -> R.drawable.ic_tab_guess
        StringDecoder.decode("","") -> R.drawable.ic_tab_crossword
        StringDecoder.decode("","") -> R.drawable.ic_tab_weather
        StringDecoder.decode("","") -> R.drawable.ic_tab_setting
        else -> 0
    }

    /**
     * buildItems stores this result as tabSelectedIconResId, so a banner drawable serves as the
     * selected-state image. Unknown codes give 0.
     */
    fun getBannerRes(functionCode: String): Int = when (functionCode) {
        StringDecoder.decode("","") -> R.drawable.banner_prize_wheel
        StringDecoder.decode("","") -> R.drawable.banner_simple_chat
        StringDecoder.decode("","") -> R.drawable.banner_setting
        StringDecoder.decode("","") -> R.drawable.banner_weather
        StringDecoder.decode("","") -> R.drawable.banner_guess
        StringDecoder.decode("","") -> R.drawable.banner_qa
        StringDecoder.decode("","") -> R.drawable.banner_fmt_charge
        StringDecoder.decode("","") -> R.drawable.banner_charge_home
        StringDecoder.decode("","") -> R.drawable.banner_crossword
        else -> 0
    }

    /**
     * Builds a fresh instance on every call. An unknown code falls back to SettingFragment instead
     * of throwing.
     */
    fun createFragment(functionCode: String): BaseFragment<out ViewBinding> = when (functionCode) {
        StringDecoder.decode("","") -> ChargeHomeFragment()
        StringDecoder.decode("","") -> GuessFragment()
        StringDecoder.decode("","") -> QAFragment()
        StringDecoder.decode("","") -> PrizeWheelFragment()
        StringDecoder.decode("","") -> CrosswordFragment()
        StringDecoder.decode("","") -> WeatherFragment()
        StringDecoder.decode("","") -> FmtChargeHomeFragment()
        StringDecoder.decode("","") -> PureChargeHomeFragment()
        StringDecoder.decode("","") -> SettingFragment()
        // Only this branch attaches arguments: a name string id and a launcher icon id taken from
        // another module's R class, stored under keys from StringDecoder.
        StringDecoder.decode("","") -> {
            SimpleChatFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("",""), R.string.simple_chat_name)
                    putInt(StringDecoder.decode("",""), qs.frease.powerbank.R.mipmap.ic_launcher)
                }
            }
        }
        else -> SettingFragment()
    }
    /**
     * Only two branches give a badge type other than NORMAL, so every other code, including
     * unknown ones, is NORMAL.
     */
    fun typeOf(functionCode: String): FunctionType = when (functionCode) {
        StringDecoder.decode("","") -> FunctionType.HOT
        StringDecoder.decode("","") -> FunctionType.NEW
        else -> FunctionType.NORMAL
    }
}
