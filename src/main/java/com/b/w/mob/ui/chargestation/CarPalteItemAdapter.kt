package com.b.w.mob.ui.chargestation

import android.view.View

import app.address.City

import app.common.setGone as gone
import app.common.setVisible as visible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Shows the cities and plate codes of one province.
 */
class CarPalteItemAdapter : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_car_plate_city, null){
    override fun convert(helper: BaseViewHolder, item: City?) {
        // The divider is hidden below the last entry.
        if (mData.last()==item){
            helper.getView<View>(R.id.vLine).gone()
        }else{
            helper.getView<View>(R.id.vLine).visible()
        }
        helper.setText(R.id.tv_tab_text,item?.city)
        helper.setText(R.id.tv_plate,item?.code)
    }

}
