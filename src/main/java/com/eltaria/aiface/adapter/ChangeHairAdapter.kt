/*
 * Shows hair style options with image, name and a lock icon, and keeps one selected position whose
 * row gets the selection overlay and check icon. updateSelectedPosition redraws every row. A tap
 * moves the selection, redraws only the previous and new rows, and then calls the item click
 * listener.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.HairTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChangeHairAdapter(data: ArrayList<HairTypeBean>) : BaseQuickAdapter<HairTypeBean, BaseViewHolder>(
    R.layout.recycle_item_change_hair, data
) {
    var items = data

    /**
     * Starts at 0, so the first row shows as selected at first. Unlike the age adapter, it cannot
     * be read from outside.
     */
    private var selectedPosition: Int =
        0

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: HairTypeBean) {
        (holder.getView(R.id.iv_img) as ImageView).setImageResource(bean.imgResId)
        holder.setText(R.id.tv_name, bean.name)
        // The lock icon shows for every bean that is not unlocked, whether or not that row is
        // selected.
        holder.setVisible(R.id.iv_lock, !bean.unlock)
        if (holder.adapterPosition == selectedPosition) {
            holder.setVisible(R.id.v_selected, true)
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setVisible(R.id.v_selected, false)
            holder.setVisible(R.id.iv_select, false)
        }
        holder.itemView.setOnClickListener {
            // Refresh only the previously and the newly selected items
            val previousSelectedPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            // Runs after the selection has already moved, so the listener sees the tapped row as
            // selected.
            onItemClickListener?.onItemClick(this, holder.itemView, holder.adapterPosition)
        }
    }

}
