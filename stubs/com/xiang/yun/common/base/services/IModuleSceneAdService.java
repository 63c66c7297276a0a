// Stand-in for the maker's IModuleSceneAdService (a module service the app reaches through ServiceManager, which makes it by this class name):
// the ad SDK's settings, answered from the app's settings (AppConfig2) or empty.
package com.xiang.yun.common.base.services;

import android.app.Application;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppBootstrap;
import unnamed.AppConfig2;
import unnamed.ModuleService;

public class IModuleSceneAdService implements ModuleService {
    @Override
    public void init(Application application) {
    }

    public boolean hasCsjUroiSdkInit() {
        return false;
    }

    public void trackEvent(String eventName, JSONObject properties) {
    }

    public Application getApplication() {
        return (Application) AppBootstrap.getAppContext();
    }

    public List<String> getFilterUploadEventList() {
        return Collections.emptyList();
    }

    public int getNetMode() {
        return AppConfig2.getInstance().getConfig().getNetMode();
    }

    public boolean isDisableAndroidId() {
        return AppConfig2.getInstance().getConfig().isDisableAndroidId();
    }

    public String getMidInfoDeviceId() {
        return "";
    }

    /** The ad SDK's access key and secret (settings "ak", "sk"). */
    public String getAk() {
        return AppConfig2.setting("ak");
    }

    public String getSk() {
        return AppConfig2.setting("sk");
    }

    public String getPrdId() {
        return AppConfig2.getInstance().getConfig().getPrdId();
    }

    public String getActivityChannel() {
        return AppConfig2.getInstance().getConfig().getChannel();
    }

    public String getCurChannel() {
        return AppConfig2.getInstance().getConfig().getChannel();
    }

    public String getSDKVersionName() {
        return "";
    }

    public int getSDKVersionCode() {
        return 0;
    }

    public int getAppVersionCode() {
        return 0;
    }

    public int getAppPversionCode() {
        return 0;
    }

    public String getOaId() {
        return AppConfig2.getInstance().getConfig().getOaid();
    }

    public String getStartFrom() {
        return "";
    }

    public String getCdId() {
        return "";
    }

    public String getShumeiDeviceId() {
        return "";
    }

    public boolean isOnlyPreInit() {
        return false;
    }

    public boolean isDebug() {
        return false;
    }
}
