/*
 * Binds a feed ad style to the video-flow layout. The base render asks for each slot view, and
 * this render finds the title, description, icon, ad tag, banner container and click root by id
 * inside mAdContainer. The banner image, close button and button text are reported as absent.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.eltaria.callmodule.R
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender
import com.xiang.yun.component.views.style.BaseFeedRender

class FlowVideoAdRender(context: Context?, rootView: ViewGroup?) : BaseFeedRender(context, rootView) {
    override fun getAdContainerLayout() = R.layout.layout_style_video_flow_ad


    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.ad_tag)
    }

    override fun getCloseBtn(): View? {
        return null
    }
    override fun getBtnTV(): TextView? {
        return null
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_ad_title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_ad_desc)
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.advanced_view_container)
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_ad_icon)
    }

    /**
     * Unlike the other lookups this result is non-null, so the cast throws if the layout has no
     * cl_root view.
     */
    override fun getClickView(): View {
        return mAdContainer.findViewById(R.id.cl_root) as View
    }

    /**
     * The container is looked up again at call time and wrapped in an AdvancedBannerRender.
     */
    override fun initBannerRender() {
        setBannerRender(AdvancedBannerRender(getBannerContainer()))
    }
}
