/*
 * Binds one face-swap record to a list row. Glide loads the template cover, the name is set, and a
 * status code of 1, 2 or 3 picks the text, colours and backgrounds of the status label, date line
 * and action button. Every matching bind replaces the button's click listener with one of three
 * companion handlers, and each handler ends by reporting the view click to the Sensors Data SDK.
 * Only the status 2 handler receives the record and sends further events; the other two get just
 * the clicked view.
 */
package com.eltaria.aiface.adapter.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.databinding.RecycleItemRecordBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AdSlotResolver
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.EventTracker2
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.applyTextHighlight
import unnamed.applyTextStyle

/**
 * The holder keeps no state beyond the binding, so everything a row shows comes from the latest
 * bind call that matched its status.
 */
class RecordItemViewHolder(val binding: RecycleItemRecordBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AIFaceSwapState){
        // CenterCrop is applied before caching, and DiskCacheStrategy.ALL keeps both the fetched
        // and the transformed image on disk, so a row bound again can be served from the disk
        // cache; the placeholder shows until the load ends.
        Glide.with(itemView.context)
            .load(data.templateUrl)
            .transform(CenterCrop())
            .placeholder(R.drawable.icon_template_item_loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.coverImage)
        binding.nameText.text=data.templateName
        // A status other than 1, 2 or 3 matches no branch, so the status label, date line and
        // button keep whatever an earlier bind of this recycled row set.
        when(data.status){
            1->{//排队中
                binding.statusText.text=StringDecoder.decrypt("")
                binding.statusText.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                binding.statusText.setBackgroundResource(R.drawable.shape_corn100_33fffa98)
                // A missing queue status or a missing rank falls back to 1, so a queued row always
                // shows a number.
                val rank= (data.queueStatus?.rank?:1).toString()
                // The span is set before the suffix is appended, so it covers only the rank
                // digits: if the prefix were four characters and the rank "12", the range would be
                // 4 to 6. SPAN_INCLUSIVE_EXCLUSIVE leaves text added later at the end, such as the
                // suffix, uncoloured.
                val dateText= SpannableStringBuilder()
                    .append(StringDecoder.decrypt(""))
                    .append(rank)
                // 高亮排名数字
                dateText.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decrypt(""))),
                    dateText.length - rank.length,
                    dateText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                dateText.append(StringDecoder.decrypt(""))
                binding.dateText.text=dateText
                binding.actionButton.text= StringDecoder.decrypt("")
                binding.actionButton.applyTextHighlight()
                binding.actionButton.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                binding.actionButton.setBackgroundResource(R.drawable.shape_corn100_1affffff)
                // Setting a listener in each branch replaces the one left by an earlier bind of
                // this row.
                binding.actionButton.setOnClickListener {
                    onQueueClick(it)
                }
            }
            2->{//成功完成
                binding.statusText.text= StringDecoder.decrypt("")
                binding.statusText.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                binding.statusText.setBackgroundResource(R.drawable.shape_corn100_3398ff9a)
                // The completion date comes straight from the record, while the queued and failed
                // branches build or set their own date text.
                binding.dateText.text=data.compsDate
                binding.actionButton.text= StringDecoder.decrypt("")
                binding.actionButton.setTextColor(Color.BLACK)
                binding.actionButton.setBackgroundResource(R.drawable.shape_corn100_fffccf_ffc1dd_9aeaf3)
                binding.actionButton.applyTextHighlight()
                // The record is captured so the handler can check its picComps and derive the ad
                // slot id from it.
                binding.actionButton.setOnClickListener {
                    onSwapResultClick(data,it)
                }
            }
            3->{
                binding.statusText.text= StringDecoder.decrypt("")
                binding.statusText.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
                binding.statusText.setBackgroundResource(R.drawable.shape_corn100_33fc7968)
                binding.dateText.text= StringDecoder.decrypt("")
                binding.actionButton.text= StringDecoder.decrypt("")
                binding.actionButton.setTextColor(Color.BLACK)
                binding.actionButton.setBackgroundResource(R.drawable.shape_corn100_fffccf_ffc1dd_9aeaf3)
                binding.actionButton.setOnClickListener {
                    onRetryClick(it)
                }
                // This branch calls applyTextStyle, while the other two branches call
                // applyTextHighlight.
                binding.actionButton.applyTextStyle()
            }
        }

    }
    /**
     * The handlers are static, carry the Sensors Data annotation and are reached only through the
     * listeners set in bind; each one ends with trackViewOnClick on the clicked view.
     */
    companion object{
        @JvmStatic
        @SensorsDataInstrumented
        fun onSwapResultClick(
            data: AIFaceSwapState,
            it: View?
        ) {
            // The click is recorded first, whatever the record holds.
            SensorsTrackUtils.trackClick(
                StringDecoder.decrypt(""),
                position = StringDecoder.decrypt(""),
            )
            // The extra event is sent only when the record has picComps; its ad slot id is
            // computed by AdSlotResolver from the whole record, and the fixed value 5 goes with
            // it.
            if (data.picComps != null) {
                EventTracker2.trackWithPairs(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") to AdSlotResolver.adSlotId(data),
                    StringDecoder.decrypt("") to 5,
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onRetryClick(it: View?) {
            // A retry click does nothing here beyond reporting the view click.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun onQueueClick(it: View?) {
            // Like the retry handler, this one only reports the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
