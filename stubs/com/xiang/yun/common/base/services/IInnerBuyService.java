// Stand-in for the maker's IInnerBuyService (a module service the app reaches through ServiceManager, which makes it by this class name).
package com.xiang.yun.common.base.services;

import android.app.Application;
import unnamed.ModuleService;

public class IInnerBuyService implements ModuleService {
    @Override
    public void init(Application application) {
    }

}
