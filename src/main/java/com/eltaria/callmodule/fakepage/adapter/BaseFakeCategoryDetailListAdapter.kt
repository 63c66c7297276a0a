/*
 * Base RecyclerView adapter that keeps a mutable list of ThemeData, hands view-holder creation and
 * binding to subclasses, and wraps each row click in a listener call plus Sensors Data click
 * tracking. Callers load data through replaceThemes or appendThemes, and both redraw the whole
 * list.
 */
package com.eltaria.callmodule.fakepage.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eltaria.callmodule.data.model.ThemeData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class BaseFakeCategoryDetailListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val themeList = ArrayList<ThemeData>()
    var itemClickListener: ((Int, ThemeData) -> Unit)? = null

    override fun getItemCount(): Int {
        return themeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set again on every bind. It reports the position given to this bind and
        // reads the list entry at that index when the click happens.
        holder.itemView.setOnClickListener { view ->
            itemClickListener?.invoke(position, themeList[position])
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun replaceThemes(list: List<ThemeData>){
        themeList.clear()
        themeList.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendThemes(list: List<ThemeData>) {
        themeList.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
