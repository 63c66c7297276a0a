/*
 * Fills one recycler row for a user face record: Glide loads the bean's sourceUrl into the cover
 * with a placeholder, two badges follow bean.isSelect and isMe, and two click handlers are set.
 * The check icon saves the bean through one of two async calls picked by startFrom, and a row tap
 * passes isMe and the bean to onSelect.
 */
package com.eltaria.aiface.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltaria.aiface.R
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.databinding.RecycleItemUserFaceBinding
import unnamed.StringDecoder
import unnamed.UserFaceManager
import unnamed.UserFaceRepository
import unnamed.hide
import unnamed.show

class FaceItemViewHolder(val binding: RecycleItemUserFaceBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        isMe: Boolean,
        bean: UserFaceDataBean,
        startFrom: String,
        onSelect: (state: Boolean, bean: UserFaceDataBean) -> Unit
    ) {
        Glide.with(itemView.context)
            .load(bean.sourceUrl) // 图片 URL
            .placeholder(R.drawable.icon_template_item_loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.coverImage) // 设置目标 ImageView

        // 设置选中逻辑
        if (bean.isSelect) {
            binding.selectedText.show()
        } else {
            binding.selectedText.hide()
        }
        if (isMe) {
            binding.checkIcon.show()
        } else {
            binding.checkIcon.hide()
        }
        // Each bind sets these listeners again, replacing the earlier ones, so a recycled holder
        // acts on the bean it now shows.
        binding.checkIcon.setOnClickListener {
            // A startFrom equal to the decoded value goes to UserFaceManager, and any other value
            // goes to UserFaceRepository.
            if (startFrom == StringDecoder.decrypt("")) {
                UserFaceManager.saveFaceAsync(itemView.context, bean)
            } else {
                UserFaceRepository.updateBeanAsync(itemView.context, bean)
            }
        }
        binding.root.setOnClickListener {
            // The state argument is isMe, not bean.isSelect.
            onSelect.invoke(isMe, bean)
        }
    }
}
