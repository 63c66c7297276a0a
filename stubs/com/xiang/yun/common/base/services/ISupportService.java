// Stand-in for the maker's ISupportService (a module service the app reaches through ServiceManager, which makes it by this class name).
package com.xiang.yun.common.base.services;

import android.app.Application;
import android.content.Context;
import unnamed.ModuleService;

public class ISupportService implements ModuleService {
    @Override
    public void init(Application application) {
    }


    /** The maker's withdraw page is not on this build: nothing opens. */
    public void launchWithdrawActivity(Context context) {
    }
}
