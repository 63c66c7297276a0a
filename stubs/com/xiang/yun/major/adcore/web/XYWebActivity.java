// Stand-in for the maker's ad web page: a plain page with a DWebView whose JS bridge is the app's AdJsBridge (DSBridge's
// default namespace); it loads the url it is given (the String extra under the app's hidden key "") and answers the
// bridge's page calls with plain views.
package com.xiang.yun.major.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;

import unnamed.AdJsBridge;
import unnamed.AdPageHost;
import wendu.dsbridge.DWebView;

public class XYWebActivity extends Activity implements AdPageHost {
    public DWebView webView;
    public AdJsBridge bridge;
    public FrameLayout nativeAdGroup;
    public FrameLayout bannerContainer;
    public ProgressBar loading;
    public String actionButtons;
    public AdModuleExcitationBean excitationBean;
    public boolean pullToRefresh;
    public boolean onResumeOnPause;
    public boolean onBackpressed;
    public boolean reloadWhenLogin;
    public int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        bannerContainer = new FrameLayout(this);
        nativeAdGroup = new FrameLayout(this);
        webView = new DWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(loading);
        root.addView(bannerContainer);
        root.addView(nativeAdGroup);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        bridge = new AdJsBridge(this, webView, this);
        webView.addJavascriptObject(bridge, "");
        String url = getIntent().getStringExtra("");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        bridge.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (onBackpressed && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setActionButtons(String json) {
        actionButtons = json;
    }

    @Override
    public void pushExcitationBean(AdModuleExcitationBean bean) {
        excitationBean = bean;
    }

    @Override
    public void handleExcitation(AdModuleExcitationBean bean) {
        excitationBean = bean;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setPullToRefresh(boolean enable) {
        pullToRefresh = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        onResumeOnPause = enable;
    }

    @Override
    public void enableOnBackpressed(boolean enable) {
        onBackpressed = enable;
    }

    @Override
    public void setReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showPageLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingPage() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        webView.reload();
    }

    @Override
    public void pullRefresh() {
        webView.reload();
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }
}
