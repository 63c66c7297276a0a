// Stand-in for the maker's web-function service interface (ARouter provider).
package com.blizzard.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolWebFunctionService extends IProvider {
}
