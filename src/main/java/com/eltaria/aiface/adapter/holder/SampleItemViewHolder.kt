/*
 * Binds a sample item to a row. The row shows one of two bundled drawables, chosen by the item's
 * path. A tap passes the item to the supplied callback and then reports the view click to the
 * Sensors Data SDK.
 */
package com.eltaria.aiface.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.RecycleItemSampleBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.RouteSpec
import unnamed.StringDecoder

class SampleItemViewHolder (val binding: RecycleItemSampleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: RouteSpec,function: (RouteSpec) -> Unit){
        // The decoded constant is the receiver of equals, so a null path yields false and picks
        // the girl image.
        val image = if (StringDecoder.decrypt("").equals(data.path)) R.drawable.img_sample_boy else R.drawable.img_sample_girl
        binding.image.setImageResource(image)
        binding.root.setOnClickListener {
            onItemClick(function, data, it)
        }
    }
    companion object{
        @JvmStatic
        @SensorsDataInstrumented
        fun onItemClick(
            function: (RouteSpec) -> Unit,
            data: RouteSpec,
            it: View?
        ) {
            // The callback runs before the click is reported, so an exception from it skips the
            // report.
            function(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
