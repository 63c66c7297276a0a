// Stand-in for the maker's screen-capture service interface (ARouter provider).
package com.blizzard.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolScreenService extends IProvider {
    boolean isSupported();

    void requestPermission(Context context);

    boolean isGranted();
}
