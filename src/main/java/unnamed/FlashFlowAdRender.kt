/*
 * Supplies a feed ad layout and the views inside it to BaseFeedRender, which reads them through
 * these getters. The whole container takes clicks. Title, description, button, close and tag views
 * come from layout_flash_flow_ad, while the icon and banner image are absent. Media is drawn into
 * a sub-container by an AdvancedBannerRender.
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

class FlashFlowAdRender(
    context: Context,
    container: ViewGroup
) : BaseFeedRender(context, container) {

    override fun getClickView(): View {
        return mAdContainer
    }

    override fun getAdContainerLayout(): Int = R.layout.layout_flash_flow_ad

    /**
     * Returns null, so this layout gives the base class no icon view to fill.
     */
    override fun getIconIV(): ImageView? {
        return null
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_desc)
    }

    override fun getBtnTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_btn)
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.iv_close)
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_sign)
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.advence_container)
    }

    /**
     * Reads bannerContainer, which resolves through getBannerContainer here, so the
     * advence_container view must exist in the inflated layout.
     */
    override fun initBannerRender() {
        val bannerRender = AdvancedBannerRender(bannerContainer)
        setBannerRender(bannerRender)
    }
}
