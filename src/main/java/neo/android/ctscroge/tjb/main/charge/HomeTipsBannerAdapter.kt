/*
 * Pager adapter that shows a list of tips as an endless carousel by reporting Int.MAX_VALUE pages
 * and mapping each position onto the list by modulo. Every page is a freshly inflated view that
 * also serves as its own key, so destroyItem removes it and isViewFromObject compares by identity.
 */
package neo.android.ctscroge.tjb.main.charge

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.databinding.ItemChargeTipsBinding

class HomeTipsBannerAdapter(private var context: Context, data: List<String>) : PagerAdapter() {

    /**
     * Replacing the list changes only pages created afterwards.
     */
    var tips = data

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {// item最大
        return Int.MAX_VALUE
    }

    @SuppressLint("MissingInflatedId")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemChargeTipsBinding.inflate(LayoutInflater.from(context))
        val itemView = binding.root
        val tipsText = binding.tvBannerTip
        // With three tips, position 7 shows tips[1]; an empty list makes this throw
        // ArithmeticException.
        val realPosition = (position % tips.size)
        tipsText.text = tips[realPosition]
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (view === obj)
    }

}
