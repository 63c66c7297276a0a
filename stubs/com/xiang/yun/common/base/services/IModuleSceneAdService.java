// Stand-in for the maker's IModuleSceneAdService (a module service the app reaches through ServiceManager):
// the ad SDK's settings, answered from the app's settings (AppConfig2) or empty.
package com.xiang.yun.common.base.services;

import android.app.Application;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppBootstrap;
import unnamed.AppConfig2;
import unnamed.ModuleService;

public interface IModuleSceneAdService extends ModuleService {
    default boolean hasCsjUroiSdkInit() {
        return false;
    }

    default void trackEvent(String eventName, JSONObject properties) {
    }

    default Application getApplication() {
        return (Application) AppBootstrap.getAppContext();
    }

    default List<String> getFilterUploadEventList() {
        return Collections.emptyList();
    }

    default int getNetMode() {
        return AppConfig2.getInstance().getConfig().getNetMode();
    }

    default boolean isDisableAndroidId() {
        return AppConfig2.getInstance().getConfig().isDisableAndroidId();
    }

    default String getMidInfoDeviceId() {
        return "";
    }

    default String getPrdId() {
        return AppConfig2.getInstance().getConfig().getPrdId();
    }

    default String getActivityChannel() {
        return AppConfig2.getInstance().getConfig().getChannel();
    }

    default String getCurChannel() {
        return AppConfig2.getInstance().getConfig().getChannel();
    }

    default String getSDKVersionName() {
        return "";
    }

    default int getSDKVersionCode() {
        return 0;
    }

    default int getAppVersionCode() {
        return 0;
    }

    default int getAppPversionCode() {
        return 0;
    }

    default String getOaId() {
        return AppConfig2.getInstance().getConfig().getOaid();
    }

    default String getStartFrom() {
        return "";
    }

    default String getCdId() {
        return "";
    }

    default String getShumeiDeviceId() {
        return "";
    }

    default boolean isOnlyPreInit() {
        return false;
    }

    default boolean isDebug() {
        return false;
    }
}
