package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.NativeAd;

// Where a feed ad is shown: the container view and the factory of the render that lays the ad out.
public class AdContainer {

    public interface RenderFactory {
        INativeAdRender create(int adIndex, Context context, ViewGroup hostView, NativeAd adCache);
    }

    private ViewGroup container;
    private RenderFactory renderFactory;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainerView() {
        return container;
    }

    public void setContainerView(ViewGroup container) {
        this.container = container;
    }

    public void setHost(ViewGroup container) {
        setHostView(container);
    }

    public void setHostView(ViewGroup container) {
        this.container = container;
    }

    public void attachTo(ViewGroup container) {
        this.container = container;
    }

    public RenderFactory getRenderFactory() {
        return renderFactory;
    }

    public void setRenderFactory(RenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }

    public ViewGroup getView() {
        return getContainer();
    }

    public ViewGroup getHostView() {
        return getContainer();
    }

    public ViewGroup getViewGroup() {
        return getContainer();
    }

    /** The splash's container under the name the Pangle splash uses. */
    public ViewGroup getWebView() {
        return getContainer();
    }

    /** Whether the splash may leave its click-eye (a small window) over the page; off unless a page turns it on. */
    public boolean tagEnabled;

    public boolean isTagEnabled() {
        return tagEnabled;
    }

    /** The key of the place the ad is shown for (the video plays' count, AdTracker); unset unless a page gives one. */
    public String key;

    public String getKey() {
        return key;
    }

    public String getSlotName() {
        return getKey();
    }

    public String getId() {
        return getKey();
    }
}
