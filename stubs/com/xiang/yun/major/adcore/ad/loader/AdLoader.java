// Stand-in for the maker's ad loader (the members AdJsBridge calls): a loaded native ad's presenter, load and destroy.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import unnamed.BaseNativeAd;

public class AdLoader {
    private BaseNativeAd<?> presenter;
    private XYAdRequest request;

    public BaseNativeAd<?> getPresenter() {
        return presenter;
    }

    public void loadAd(XYAdRequest request) {
        this.request = request;
    }

    public void load() {
    }

    public void destroy() {
        presenter = null;
    }
}
