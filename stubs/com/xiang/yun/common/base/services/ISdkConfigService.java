// Stand-in for the maker's ISdkConfigService (a module service the app reaches through ServiceManager, which makes it by this class name).
package com.xiang.yun.common.base.services;

import android.app.Application;
import android.content.Context;

import unnamed.ModuleService;

public class ISdkConfigService implements ModuleService {
    @Override
    public void init(Application application) {
    }

    public int getAdShowTimes(Context context) {
        return 0;
    }

    public int getAdClickTimes(Context context) {
        return 0;
    }
}
