// Stand-in for the maker's IModuleSceneAdService (a module service the app reaches through ServiceManager).
package com.xiang.yun.common.base.services;

import android.app.Application;

import java.util.List;

import org.json.JSONObject;

import unnamed.ModuleService;

public interface IModuleSceneAdService extends ModuleService {
    boolean hasCsjUroiSdkInit();

    int getSDKVersionCode();

    boolean isDisableAndroidId();

    void trackEvent(String eventName, JSONObject properties);

    Application getApplication();

    List<String> getFilterUploadEventList();
}
