/*
 * Supplies BannerBean pages to a banner carousel. onCreateHolder inflates banner_item for each
 * page, and onBindView fills it. Each page shows a static image resource in one ImageView and an
 * animated GIF, loaded by Glide, in a second one.
 */
package com.eltaria.aiface.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter


class IndexBannerAdapter(data: List<BannerBean>) :
    BannerAdapter<BannerBean, RecyclerView.ViewHolder>(data) {

    /**
     * 创建 ViewHolder
     */
    override fun onCreateHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The page is inflated with attachToRoot false because the carousel attaches it.
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.banner_item, group, false)
        return BannerViewHolder(view)
    }

    /**
     *  绑定数据
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        bean: BannerBean,
        i: Int,
        j: Int
    ) {
        // The holder parameter is nullable, so the type check also skips a null holder.
        if (holder is BannerViewHolder) {
            holder.bind(bean)
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_img)
        val videoView: ImageView = itemView.findViewById(R.id.video_view)
        fun bind(bean: BannerBean) {
            // The static picture comes directly from a drawable resource id.
            image.setImageResource(bean.imgResId)
            //设置VideoView
            Glide.with(image.context)
                .asGif()
                .load(bean.bannerGifRawId)
                .into(videoView)
        }
    }
}
