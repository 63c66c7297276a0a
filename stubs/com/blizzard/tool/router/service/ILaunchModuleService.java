// Stand-in for the maker's launch-module service interface (ARouter provider).
package com.blizzard.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILaunchModuleService extends IProvider {
}
