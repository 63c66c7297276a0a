// Stand-in for the maker's ISupportService (a module service the app reaches through ServiceManager).
package com.xiang.yun.common.base.services;

import unnamed.ModuleService;

public interface ISupportService extends ModuleService {
}
