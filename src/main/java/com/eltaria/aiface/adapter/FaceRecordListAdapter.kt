/*
 * Shows face swap records through ListAdapter, so lists passed to submitList are diffed with
 * RecordDiffCallback. Only the rows that the diff marks as added, removed or changed are bound
 * again, and each bound row is drawn by RecordItemViewHolder.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.eltaria.aiface.adapter.holder.RecordItemViewHolder
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.databinding.RecycleItemRecordBinding

class FaceRecordListAdapter : ListAdapter<AIFaceSwapState, RecordItemViewHolder>(RecordDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordItemViewHolder {
        val binding = RecycleItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
    class RecordDiffCallback : DiffUtil.ItemCallback<AIFaceSwapState>() {
        override fun areItemsTheSame(oldItem: AIFaceSwapState, newItem: AIFaceSwapState): Boolean {
            // Records with the same requestId count as the same row, so a status update moves or
            // rebinds that row and does not insert a new one.
            return oldItem.requestId == newItem.requestId
        }

        override fun areContentsTheSame(oldItem: AIFaceSwapState, newItem: AIFaceSwapState): Boolean {
            // Only status is compared, so a row is rebound only when its status differs. A change
            // in other fields alone does not redraw it.
            return oldItem.status == newItem.status
        }
    }
}
