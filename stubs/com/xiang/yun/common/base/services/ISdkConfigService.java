// Stand-in for the maker's ISdkConfigService (a module service the app reaches through ServiceManager).
package com.xiang.yun.common.base.services;

import android.content.Context;

import unnamed.ModuleService;

public interface ISdkConfigService extends ModuleService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
