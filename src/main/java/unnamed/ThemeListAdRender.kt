/*
 * Feed ad render for a list layout. BaseFeedRender pulls views through these getters. Icon, title,
 * description, close and tag views come from layout_theme_list_ad, while no button text or banner
 * image is given, so those parts stay unfilled. The whole container takes clicks. Media goes into
 * a sub-container through an AdvancedBannerRender built with a pixel size from resources.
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

class ThemeListAdRender(
    context: Context,
    container: ViewGroup
) : BaseFeedRender(context, container) {
    override fun getAdContainerLayout(): Int {
        return R.layout.layout_theme_list_ad
    }

    override fun getClickView(): View {
        return mAdContainer
    }

    override fun getIconIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_icon)
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_title)
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_desc)
    }
    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.iv_close)
    }

    /**
     * Returns null because this layout has no button text view for the base class to fill.
     */
    override fun getBtnTV(): TextView? {
        return null
    }

    override fun getBannerIV(): ImageView? {
        return null
    }

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_sign)
    }

    override fun getBannerContainer(): ViewGroup? {
        return mAdContainer.findViewById(R.id.advence_container)
    }

    /**
     * Converts base_dp_8 to pixels for the render, then sets image style 2 and video mode 0 before
     * handing it to setBannerRender, so the settings are in place when the base class uses it.
     */
    override fun initBannerRender() {
        val bannerRender = AdvancedBannerRender(
            bannerContainer,
            context.resources.getDimensionPixelSize(R.dimen.base_dp_8)
        )
        bannerRender.setImageStyle(2)
        bannerRender.setVideoMode(0)
        setBannerRender(bannerRender)
    }
}
