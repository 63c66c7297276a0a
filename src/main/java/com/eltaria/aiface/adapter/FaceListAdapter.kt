/*
 * Holds its own list of saved faces and hands each row's rendering and click handling to
 * FaceItemViewHolder. Both setData and a change to editMode redraw the whole list. Each bind
 * passes the row position, the current editMode, the item, the face string and the shared click
 * callback, so the holder decides how the row looks in edit mode.
 */
package com.eltaria.aiface.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.adapter.holder.FaceItemViewHolder
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.databinding.RecycleItemUserFaceBinding
import kotlin.Unit

class FaceListAdapter(
    val face: String = "",
    val itemClickListener: (Boolean, UserFaceDataBean) -> Unit
) : RecyclerView.Adapter<FaceItemViewHolder>() {
    /**
     * setData fills this list by copying elements into it, so later changes to the caller's list
     * are not seen here.
     */
    val items: MutableList<UserFaceDataBean> = mutableListOf()

    var editMode: Boolean = false
        /**
         * Redraws every row so each holder binds again with the new mode.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<UserFaceDataBean>) {
        this.items.clear()
        this.items.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceItemViewHolder {
        val binding = RecycleItemUserFaceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FaceItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaceItemViewHolder, position: Int) {
        holder.bind(position, editMode, items[position], face, itemClickListener)
    }
}
