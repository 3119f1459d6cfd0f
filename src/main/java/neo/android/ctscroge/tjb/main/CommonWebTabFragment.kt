/*
 * Abstract fragment base that only inflates the view binding for the common web tab layout,
 * leaving all other tab behavior to its subclasses.
 */
package neo.android.ctscroge.tjb.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.b.w.mobile.ui.core.BaseFragment
import neo.android.ctscroge.tjb.databinding.FragmentCommonWebTabBinding

abstract class CommonWebTabFragment : BaseFragment<FragmentCommonWebTabBinding>() {
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentCommonWebTabBinding {
        return FragmentCommonWebTabBinding.inflate(inflater, container, false)
    }
}
