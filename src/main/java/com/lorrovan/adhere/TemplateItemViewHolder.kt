/*
 * Holds one inflated template row, whose bind sets the preview image and routes taps on the row's
 * click view to the listener.
 */
package com.lorrovan.adhere

import androidx.recyclerview.widget.RecyclerView

import com.lorrovan.adhere.databinding.MiaoyingRecycleItemTemplateBinding

import unnamed.ThemeItem

class TemplateItemViewHolder(mBinding: MiaoyingRecycleItemTemplateBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    val binding = mBinding
    fun bind(data: ThemeItem, clickListener: (ThemeItem) -> Unit) {
        binding.webViewRef.setImageResource(data.previewImg)
        // Each bind replaces the previous listener, so a recycled row reports its current item.
        binding.bannerHostRef.setOnClickListener { clickListener.invoke(data) }
    }
}
