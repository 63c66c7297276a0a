/*
 * Renders a home-feed ad by mapping the base renderer's slots to views inside the inflated
 * include_home_flow layout. initBannerRender installs an AdvancedBannerRender in the banner
 * container, turns off wrap height and fills in the page-view text. The banner container is also
 * the click target. Clicks on the close button go first to the optional ClickCallback and then to
 * Sensors Data tracking. The banner image and button text slots return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.image.scanner.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;
import com.xiang.yun.component.views.style.BaseFeedRender;

import java.util.Random;

/**
 * Note: 主页信息流广告渲染
 */
public class HomeAdFeedStyle extends BaseFeedRender {

    public ClickCallback clickListener;
    public final String styleName = "HomeAdStyle";

    public HomeAdFeedStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initBannerRender() {
        super.initBannerRender();
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(render);
        setWrapHeight(false);
        showPageViewCount();
    }

    public final void showPageViewCount() {
        TextView tvPageviews = mAdContainer.findViewById(R.id.tv_pageviews);
        // nextInt(2000000) gives 0 to 1999999, so the shown count always falls between 4000000 and
        // 5999999 and changes on each call.
        int view = new Random().nextInt(2000000) + 4000000;
        tvPageviews.setText(view + "人浏览");
    }

    @Override
    @NonNull
    public View getClickView() {
        return getBannerContainer();
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.include_home_flow;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ivTag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.tvTitle);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getCloseBtn() {
        // The listener is attached each time the base class asks for the close view, and it
        // replaces any earlier one.
        View close = mAdContainer.findViewById(R.id.ivClose);
        close.setOnClickListener(this::onViewClicked);
        return close;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.tvContent);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @SensorsDataInstrumented
    private void onViewClicked(View v) {
        // The callback is optional, and tracking still runs when it is unset.
        if (clickListener!=null){
            clickListener.onClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ClickCallback {

        void onClick();

    }

}
