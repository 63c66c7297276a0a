/*
 * Shows a mixed list of theme entries and ad entries in a RecyclerView. getItemViewType picks one
 * of three view types from each ThemeData's advertisement field. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder either loads a rounded cover image with Glide or renders
 * the entry's ad handler into a container. The adapter owns the backing list and changes it only
 * through setItems, appendItems, insertItem and removeAdAt, each of which sends the matching
 * RecyclerView notification so row positions stay in step. The isLoading and isShowAd flags are
 * held here and are not read by the binding code.
 */
package com.eltaria.callmodule.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ItemThemeListBinding
import com.eltaria.callmodule.databinding.RecycleItemThemeAdBinding
import com.eltaria.callmodule.databinding.RecycleItemThemeBigFlowAdBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions as BitmapTranscoder
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdContainer
import unnamed.AdLoader2
import unnamed.FlashFlowAdRender
import unnamed.PreferenceStore3
import unnamed.RandomColorPalette
import unnamed.StringDecoder
import unnamed.ThemeListAdRender
import unnamed.ViewUtils3
import unnamed.ViewUtils4

class ThemeListAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ThemeData>()
    var isShowAd: Boolean = false
    var isLoading: Boolean = false
    private var onItemClickListener: ((ThemeData, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An entry whose advertisement has pageType 3 uses BAD_ITEM_TYPE. Any other advertisement uses
     * FLASH_FLOW_VIEW_TYPE, including one whose null pageType is treated as 0. Entries without an
     * advertisement use NORMAL_ITEM_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].advertisement != null) {
            if ((items[position].advertisement?.pageType ?: 0) == 3) {
                BAD_ITEM_TYPE
            } else {
                FLASH_FLOW_VIEW_TYPE
            }
        } else {
            NORMAL_ITEM_TYPE
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        if (holder is ThemeViewHolder) {
            // Only the first item plays the animation, and only while the stored flag is set
            if (position == 0 && (PreferenceStore3.getBoolean(StringDecoder.decrypt(""),true))) {
                ViewUtils4.playAnimation(holder.binding.lottieView)
            } else {
                ViewUtils4.hide(holder.binding.lottieView)
            }
            ViewUtils4.hide(holder.binding.linearLayout)
            ViewUtils3.show(holder.binding.ivCover)
            holder.adWorker?.destroy()
            // Corner radius in pixels that RoundedCorners applies to the loaded bitmap.
            val radius = 80
            val option = RequestOptions()
            option.transform(RoundedCorners(radius))
            // Requests the bitmap at the item root's current size and shows a random color
            // drawable until the image cross-fades in. AUTOMATIC lets Glide choose what to keep on
            // disk, depending on the data source.
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(item.detailCoverUrl)
                .placeholder(RandomColorPalette.createRandomDrawable())
                .override(holder.binding.root.width,holder.binding.root.height)
                .transition(BitmapTranscoder.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(option)
                .into(holder.binding.ivCover)

            // The listener receives the entry together with the position captured when this row
            // was bound.
            holder.binding.root.setOnClickListener {
                onItemClickListener?.invoke(item, position)
            }

        } else if (holder is ThemeAdViewHolder) {
            // The container and render factory tell AdLoader2 where to place the ad and which
            // render class to build. Nothing is shown until the entry's handler reports ready, so
            // an unready ad leaves the container untouched.
            val options = AdContainer().apply {
                setContainerView(holder.binding.adContainer)
                setRenderFactory { _, context, parent, _ ->
                    ThemeListAdRender(context, parent)
                }
            }
            item.adWorker?.let { acHandler ->
                if (acHandler.isReady()) {
                    AdLoader2.showInContainer(acHandler, activity,options)
                }
            }
        } else if (holder is ThemeBigAdViewHolder) {
            // Clears views left from an earlier binding of this recycled holder before another ad
            // is rendered into it.
            holder.binding.adContainer.removeAllViews()
            val options = AdContainer().apply {
                setContainerView(holder.binding.adContainer)
                setRenderFactory { _, context, parent, _ ->
                    FlashFlowAdRender(context, parent)
                }
            }
            item.adWorker?.let { acHandler ->
                if (acHandler.isReady()) {
                    AdLoader2.showInContainer(acHandler, activity,options)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the normal and BAD ones falls through to the big flow layout.
        // Bindings are inflated without a parent, so each root's layout params come from defaults
        // rather than from the RecyclerView.
        val  itemHolder = when (viewType) {
            NORMAL_ITEM_TYPE -> {
                val binding = ItemThemeListBinding.inflate(LayoutInflater.from(parent.context))
                ThemeViewHolder(binding)
            }

            BAD_ITEM_TYPE -> {
                val binding = RecycleItemThemeAdBinding.inflate(LayoutInflater.from(parent.context))
                ThemeAdViewHolder(binding)
            }else->{
                val binding = RecycleItemThemeBigFlowAdBinding.inflate(LayoutInflater.from(parent.context))
                ThemeBigAdViewHolder(binding)
            }
        }
        return itemHolder
    }


    /**
     * Returns a copy, so callers cannot change the adapter's list without going through the
     * notifying methods.
     */
    fun getItems(): List<ThemeData> {
        val l = mutableListOf<ThemeData>()
        l.addAll(items)
        return l
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<ThemeData>) {
        this.items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (ThemeData, Int) -> Unit) {
        this.onItemClickListener = listener
    }

    /**
     * Out-of-range indexes and non-ad entries are ignored. After a removal, every later row is
     * rebound so the positions captured by click listeners match their new indexes. For example,
     * removing index 2 from 10 entries rebinds the 7 entries now at indexes 2 to 8.
     */
    fun removeAdAt(index: Int) {
        if (items.size <= index) return
        if (items[index].advertisement != null) {
            items.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, items.size - index)
        }
    }

    fun setAdFlags(loading: Boolean, showAd: Boolean) {
        isLoading = loading
        isShowAd = showAd
    }

    /**
     * Notifies only the appended range, starting at the old size. For example, 4 existing entries
     * plus 3 new ones inserts rows 4 to 6.
     */
    fun appendItems(newItems: List<ThemeData>) {
        val size = this.items.size
        this.items.addAll(newItems)
        notifyItemRangeInserted(size, newItems.size)
    }

    /**
     * A position equal to the size appends, and anything larger is ignored. The inserted row and
     * every row after it are rebound, so their captured positions shift by one.
     */
    fun insertItem(adData: ThemeData, position: Int) {
        if (items.size < position) return
        this.items.add(position, adData)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, items.size - position)
    }


    inner class ThemeViewHolder(
        val binding: ItemThemeListBinding,
        var adWorker: XYAdHandler? = null
    ) : RecyclerView.ViewHolder(binding.root)

    class ThemeAdViewHolder(
        val binding: RecycleItemThemeAdBinding
    ) : RecyclerView.ViewHolder(binding.root)


    class ThemeBigAdViewHolder(
        val binding: RecycleItemThemeBigFlowAdBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from each other.
     */
    companion object {
        const val NORMAL_ITEM_TYPE = 5
        const val BAD_ITEM_TYPE = 6
        const val FLASH_FLOW_VIEW_TYPE = 7
    }

}
