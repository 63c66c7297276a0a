/*
 * Feeds a RecyclerView with a single list that mixes template previews and ad entries, telling
 * them apart by the isAd flag. setItems, addItems, insertItem and removeAdAt change that list and
 * send the matching notify calls. getItemViewType and onCreateViewHolder choose the layout for
 * each entry. Template rows load their image with Glide and show a random score. Ad rows wrap
 * their host view in an AdContainer and show the entry's ad worker once it is ready.
 * getRealPosition turns an adapter position into a position that skips the first ad.
 */
package com.eltaria.aiface.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.RecycleItemTemplatePreviewBinding
import com.eltaria.callmodule.databinding.RecycleItemThemeAdBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.Random

import unnamed.AdContainer
import unnamed.AdLoader2
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.StringDecoder
import unnamed.ThemeListAdRender

class TemplateListAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every method, in display order with ads and templates interleaved, so
     * adapter positions index it directly.
     */
    private val items = mutableListOf<AIFaceTemplatePreview>()

    /**
     * Receives the adapter position captured at bind time and the bound item.
     */
    var onItemClick: ((Int, AIFaceTemplatePreview) -> Unit)? = null

    /**
     * Ad entries map to TYPE_AD and all others to TYPE_ITEM, and onCreateViewHolder relies on this
     * split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isAd) {
            TYPE_AD
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only the first ad found is skipped. With an ad at index 2, position 5 gives 4, while
     * positions 0 to 2 come back unchanged. A second ad is not counted.
     */
    fun getRealPosition(position: Int): Int {
        var offset = -1
        for (it in items.withIndex()) {
            if (it.value.isAd) {
                offset = it.index
                break
            }
        }
        // 没有广告时 offset 为 -1，position 不做调整
        if (offset != -1 && position > offset) {
            return position - 1
        } else {
            return position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TemplatePreviewViewHolder -> {
                // The listener is replaced on every bind, so the position and item it holds are
                // those of the latest bind.
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(position, item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                holder.bind(position, item)

            }

            is AdViewHolder -> {
                // Each bind builds a new container around the row's adRoot, and its factory
                // renders with ThemeListAdRender for the given host view.
                val render = AdContainer().apply {

                    setHostView(holder.binding.adRoot)
                    setRenderFactory { adIndex, context, hostView, adCache ->
                        ThemeListAdRender(context, hostView)
                    }

                }
                val ad = item.adWorker
                // Nothing is shown when the entry has no ad worker or the worker is not ready yet.
                if (ad != null && ad.isReady) {
                    AdLoader2.showInContainer(ad, activity, render)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM gets the ad layout.
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = RecycleItemTemplatePreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TemplatePreviewViewHolder(binding)
            }

            else -> {
                val binding = RecycleItemThemeAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AdViewHolder(binding)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<AIFaceTemplatePreview>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Returns a new filtered list in display order and leaves the backing list as it is.
     */
    fun getNonAdItems(): List<AIFaceTemplatePreview> {
        return items.filter { !it.isAd }
    }

    /**
     * Does nothing when the index is at or past the end or holds a non-ad entry. After a removal,
     * the range-changed call rebinds the shifted rows. For example, a size of 6 after removing at
     * 2 rebinds 4 rows.
     */
    fun removeAdAt(index: Int) {
        if (items.size <= index) {
            return
        }
        val value = items[index]
        if (value.isAd) {
            // 移除广告
            items.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, items.size - index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(newItems: List<AIFaceTemplatePreview>) {
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * An index equal to size appends, and a larger one is ignored. The rows after the insert are
     * rebound so that their captured positions match.
     */
    fun insertItem(item: AIFaceTemplatePreview, index: Int) {
        if (items.size < index) {
            return
        }

        items.add(index, item)
        notifyItemInserted(index)
        notifyItemRangeChanged(index, items.size - index) // 更新后续的元素
    }

    class TemplatePreviewViewHolder(val binding: RecycleItemTemplatePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: AIFaceTemplatePreview) {
            Glide.with(itemView.context).load(item.templateLink)
                .transform(CenterCrop()).placeholder(R.drawable.icon_template_item_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image)
            binding.title.text = item.templateName
            // The score is drawn fresh on every bind. The integer part is 0 to 10 and the single
            // decimal digit is 1 to 9, so 7 and 3 give "7.3", followed by the decoder's output.
            val random = Random()
            val intPart = random.nextInt(11) // 0 到 10

            val decimalPart = random.nextInt(9) + 1 // 1 到 9
            val score = "$intPart.$decimalPart" + StringDecoder.decrypt("")
            binding.score.text = score
        }
    }

    class AdViewHolder(val binding: RecycleItemThemeAdBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_ITEM = 2

        private const val TYPE_AD = 1

    }

}
