/*
 * Fills one recycler row for a RouteSpec: Glide loads its path into the cover, center-cropped and
 * then rounded by the base_dp_12 dimension, and a row tap hands the same RouteSpec back to
 * onClick.
 */
package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.RecycleItemImageBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.RouteSpec
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageItemViewHolder(val binding: RecycleItemImageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        routeSpec: RouteSpec,
        onClick: ((routeSpec: RouteSpec) -> Unit),
    ) {
        Glide.with(itemView)
            .load(routeSpec.path) // 图片 URL
            .transform(
                CenterCrop(), // 居中裁剪
                RoundedCorners(
                    binding.root.context.resources.getDimensionPixelOffset(R.dimen.base_dp_12)
                ) // 圆角裁剪
            )
            .into(binding.coverImage) // 设置目标 ImageView

        // 设置按钮点击逻辑
        binding.root.setOnClickListener {
            onClick.invoke(routeSpec)
        }
    }
}
