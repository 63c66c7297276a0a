/*
 * A RecyclerView adapter over six built-in template previews, types 1 to 6, each paired with its
 * drawable. Every row is bound through TemplateItemViewHolder, which hands the tapped ThemeItem to
 * the callback given to the constructor.
 */
package com.lorrovan.adhere

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrovan.adhere.databinding.MiaoyingRecycleItemTemplateBinding

import unnamed.ThemeItem

class TemplateAdapter(
    onItemTemplateClickListener: (ThemeItem) -> Unit
) : RecyclerView.Adapter<TemplateItemViewHolder>() {
    val onItemClick = onItemTemplateClickListener
    /**
     * The list is mutable, but nothing here notifies the adapter, so any code that changes it must
     * call the matching notify method itself.
     */
    val templates = mutableListOf(
        ThemeItem(
            type = 1, previewImg = R.drawable.miaoying_icon_template_1
        ),
        ThemeItem(
            type = 2, previewImg = R.drawable.miaoying_icon_template_2
        ),
        ThemeItem(
            type = 3, previewImg = R.drawable.miaoying_icon_template_3
        ),
        ThemeItem(
            type = 4, previewImg = R.drawable.miaoying_icon_template_4
        ),
        ThemeItem(
            type = 5, previewImg = R.drawable.miaoying_icon_template_5
        ),
        ThemeItem(
            type = 6, previewImg = R.drawable.miaoying_icon_template_6
        )
    )

    override fun getItemCount(): Int = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateItemViewHolder {
        val binding = MiaoyingRecycleItemTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TemplateItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateItemViewHolder, position: Int) {
        // RecyclerView passes only positions in 0 until getItemCount, which is 0 to 5 for the
        // built-in list.
        val t = templates[position]
        holder.bind(t, onItemClick)
    }
}
