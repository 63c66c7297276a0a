package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.NativeAd;

/** A render that wraps another: lays the ad out through the wrapped render. */
public class BaseInteractionRender implements INativeAdRender {
    private final INativeAdRender wrapped;

    public BaseInteractionRender(INativeAdRender wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ViewGroup getAdContainer() {
        return wrapped.getAdContainer();
    }

    @Override
    public View getClickView() {
        return wrapped.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return wrapped.getCloseBtn();
    }

    @Override
    public void render(NativeAd ad) {
        wrapped.render(ad);
    }
}
