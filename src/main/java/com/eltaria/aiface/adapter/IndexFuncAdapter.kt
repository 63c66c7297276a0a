/*
 * Lists home-screen function entries, inflating recycle_item_index_func for each IndexFuncBean and
 * setting its image resource in convert.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView

import com.eltaria.aiface.R
import com.eltaria.aiface.bean.IndexFuncBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *  desc   :首页 功能
 */
class IndexFuncAdapter(data: ArrayList<IndexFuncBean>) :
    BaseQuickAdapter<IndexFuncBean, BaseViewHolder>(
        R.layout.recycle_item_index_func,
        data
    ) {
    /**
     * This is the same ArrayList object that the constructor received.
     */
    var funcList: ArrayList<IndexFuncBean> = data

    override fun convert(holder: BaseViewHolder, item: IndexFuncBean) {
        holder.getView<ImageView>(R.id.iv_img)
            .setImageResource(item.imgResId)
    }


}
