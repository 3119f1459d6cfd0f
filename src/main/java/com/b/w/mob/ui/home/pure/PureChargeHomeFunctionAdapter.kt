/*
 * Shows onboarding pages as list rows with an icon, title and description, and turns a row tap
 * into a FunctionName event on the application-scoped flow bus. The base adapter calls
 * createItemBinding to inflate each row and bindItem to fill it.
 */
package com.b.w.mob.ui.home.pure

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activitytracking.FunctionName
import app.onboarding.OnboardingPage
import com.b.w.mob.ui.home.databinding.ItemPureChargeHomeFunctionBinding
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore

class PureChargeHomeFunctionAdapter(context: Context) : BaseRecyclerViewAdapter<OnboardingPage, ItemPureChargeHomeFunctionBinding>(context) {

    override fun bindItem(viewBinding: ItemPureChargeHomeFunctionBinding, data: OnboardingPage) {
        viewBinding.ivIcon.setImageResource(data.imgRes)
        viewBinding.tvTitle.setText(data.titleRes)
        viewBinding.tvDesc.setText(data.descRes)
        // The listener is set again on every bind, so a recycled row posts the page it currently
        // shows.
        viewBinding.layoutItem.setOnClickListener {
            postItemClick(data, it)
        }
    }

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemPureChargeHomeFunctionBinding {
        return ItemPureChargeHomeFunctionBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    companion object {
        private fun postItemClick(nonNullData: OnboardingPage, view: View) {
            val event = FunctionName(nonNullData.functionName)
            val core = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
            // The bus key is the fully qualified name of the FunctionName class.
            val name = FunctionName::class.java.name
            core.postEvent(name, event, 0L)
        }
}
}
