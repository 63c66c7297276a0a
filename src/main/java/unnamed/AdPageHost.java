package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;

/** The web page that hosts AdJsBridge: what the page's JS calls ask of it. */
public interface AdPageHost {
    Activity getActivity();

    void setActionButtons(String json);

    void pushExcitationBean(AdModuleExcitationBean bean);

    void handleExcitation(AdModuleExcitationBean bean);

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void close();

    void setPullToRefresh(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackpressed(boolean enable);

    void setReloadWhenLogin(boolean enable);

    void showLoading();

    void hideLoadingDialog();

    void showPageLoading();

    void hideLoadingPage();

    void refresh();

    void pullRefresh();

    void reload();

    void setStatus(int status);
}
