/*
 * Shows picture options with image and name and keeps one selected position, drawing the overlay
 * and check icon on the matching row. updateSelectedPosition redraws every row. A tap stores the
 * old position, takes the tapped row's position, redraws both rows and then calls the item click
 * listener.
 */
package com.eltaria.aiface.adapter

import android.widget.ImageView
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.PictureBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FixPictureAdapter(data: ArrayList<PictureBean>) : BaseQuickAdapter<PictureBean, BaseViewHolder>(
    R.layout.recycle_item_fix_picture, data
) {
    var items = data

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var selectedPosition: Int =
        0

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: PictureBean) {
        (holder.getView(R.id.iv_img) as ImageView).setImageResource(bean.imgResId)
        holder.setText(R.id.tv_name, bean.name)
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
            // For example, a move from 0 to 3 rebinds only rows 0 and 3. Tapping the row that is
            // already selected notifies that same row twice.
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            onItemClickListener?.onItemClick(this, holder.itemView, holder.adapterPosition)
        }
    }

}
