/*
 * Binds the take-photo row, which shows no item data. The bind call only installs a click listener
 * that hands the item to the supplied callback and then reports the view click to the Sensors Data
 * SDK.
 */
package com.eltaria.aiface.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.eltaria.aiface.databinding.RecycleItemTakePhotoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.RouteSpec

class TakePhotoItemViewHolder (val binding: RecycleItemTakePhotoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: RouteSpec,function: (RouteSpec) -> Unit){
        binding.root.setOnClickListener {
            onItemClick(function,data,it)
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
