/*
 * Turns UserInfoFunctionItem entries into rows showing an icon and a title, with the base adapter
 * inflating one binding per row. A click on a row passes the item's level to the listener, and the
 * activity switches on that value as its function code.
 */
package com.b.w.mobile.ui.core.user

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.login.OnFunctionItemClickListener
import app.login.UserInfoFunctionItem
import com.b.w.mobile.ui.core.BaseRecyclerViewAdapter
import com.b.w.mobile.ui.core.databinding.ItemUserInfoFunctionBinding

class UserInfoFunctionAdapter(
    context: Context,
    val functionClickListener: OnFunctionItemClickListener? = null
) : BaseRecyclerViewAdapter<UserInfoFunctionItem, ItemUserInfoFunctionBinding>(context) {

    override fun createItemBinding(parent: ViewGroup, viewType: Int): ItemUserInfoFunctionBinding {
        return ItemUserInfoFunctionBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemUserInfoFunctionBinding, data: UserInfoFunctionItem) {
        viewBinding.icon.setImageResource(data.iconResId)
        viewBinding.title.setText(data.title)
        // When no listener is supplied, row clicks are silently ignored.
        viewBinding.itemRoot.setOnClickListener {
            functionClickListener?.onFunctionItemClick(data.level)
        }
    }
}
