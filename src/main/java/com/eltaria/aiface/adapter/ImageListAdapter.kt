/*
 * Shows a list of RouteSpec items in a RecyclerView and picks one of three row layouts for each
 * item from its style value. ListAdapter diffs each submitted list with RecordDiffCallback, which
 * matches items by path. Every holder gets its item together with the click callback passed to the
 * constructor.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.eltaria.aiface.adapter.holder.ImageItemViewHolder
import com.eltaria.aiface.adapter.holder.SampleItemViewHolder
import com.eltaria.aiface.adapter.holder.TakePhotoItemViewHolder
import com.eltaria.aiface.databinding.RecycleItemImageBinding
import com.eltaria.aiface.databinding.RecycleItemSampleBinding
import com.eltaria.aiface.databinding.RecycleItemTakePhotoBinding

import unnamed.RouteSpec

/**
 *  desc   : 相册列表 适配器
 */
class ImageListAdapter(
    itemClick: (data: RouteSpec) -> Unit
) : ListAdapter<RouteSpec, RecyclerView.ViewHolder>(RecordDiffCallback()) {

    /**
     * Kept from the constructor and handed to every holder on each bind, so all rows report clicks
     * to the same callback.
     */
    val onItemClick = itemClick

    override fun getItemViewType(position: Int): Int {
        // The style value is used as the view type: 1 gives the image row, 2 gives the take-photo
        // row, and any other value, such as 0 or 3, falls through to the sample row.
        return getItem(position).style
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return when (viewType) {
            //单项图片
            1 -> ImageItemViewHolder(
                RecycleItemImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            //拍照
            2 -> TakePhotoItemViewHolder(
                RecycleItemTakePhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            //示例
            else -> SampleItemViewHolder(
                RecycleItemSampleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides which bind runs; each branch gets the item at this position
        // and the shared callback.
        when (holder) {
            is ImageItemViewHolder -> holder.bind(getItem(position), onItemClick)
            is TakePhotoItemViewHolder -> holder.bind(getItem(position), onItemClick)
            is SampleItemViewHolder -> holder.bind(getItem(position), onItemClick)
        }
    }

    class RecordDiffCallback : DiffUtil.ItemCallback<RouteSpec>() {
        override fun areItemsTheSame(oldItem: RouteSpec, newItem: RouteSpec): Boolean {
            // Two items count as the same row when their paths are equal.
            return oldItem.path == newItem.path
        }

        override fun areContentsTheSame(oldItem: RouteSpec, newItem: RouteSpec): Boolean {
            // Contents are compared only by path, so an item whose other fields change but whose
            // path stays the same is not rebound.
            return oldItem.path == newItem.path
        }
    }
}
