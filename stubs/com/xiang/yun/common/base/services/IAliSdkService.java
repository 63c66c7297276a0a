// Stand-in for the maker's IAliSdkService (a module service the app reaches through ServiceManager).
package com.xiang.yun.common.base.services;

import unnamed.ModuleService;

public interface IAliSdkService extends ModuleService {
}
