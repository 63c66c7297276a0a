package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static void reportDeviceInfo2(AdPositionConfig config) {
        if (config == null) {
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                String data = "i am a java";
                System.out.println(data);
            }

            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            addExtraFields(config, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), config.getClickCount());
            jsonObject.put(StringDecoder.decrypt(""), config.getFootnote());
            jsonObject.put(StringDecoder.decrypt(""), config.getStartTime());
            jsonObject.put(StringDecoder.decrypt(""), config.getEndTime());
            jsonObject.put(StringDecoder.decrypt(""), config.getElapsed());
            if (config.getFlagThree() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getFlagThree());
            }
            addCommonFields(jsonObject, config);
            String event1 = StringDecoder.decrypt("");
            EventReporter3.getInstance().reportEvent(event1, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            String data = "i am a java";
            System.out.println(data);
        }
    }

    public static void addOptionalFields(JSONObject jsonObject, AdPositionConfig config, boolean isWhitelist) throws JSONException {
        // 添加其他字段
        if (!TextUtils.isEmpty(config.getAppId())) {
            jsonObject.put(StringDecoder.decrypt(""), config.getAppId());
        }
        if (config.getAmount() >= 0) {
            jsonObject.put(StringDecoder.decrypt(""), config.getAmount());
        }
        jsonObject.put(StringDecoder.decrypt(""), config.getLevel());

        if (!TextUtils.isEmpty(config.getHeader())) {
            jsonObject.put(StringDecoder.decrypt(""), config.getHeader());
            jsonObject.put(StringDecoder.decrypt(""), config.getShowCount());
        }
        if (!TextUtils.isEmpty(config.getDeepLink())) {
            jsonObject.put(StringDecoder.decrypt(""), config.getDeepLink());
        }
        if (!TextUtils.isEmpty(config.getTagLine())) {
            jsonObject.put(StringDecoder.decrypt(""), config.getTagLine());
        }
        if (isWhitelist) {
            jsonObject.put(StringDecoder.decrypt(""), config.getWeight());
        }
        jsonObject.put(StringDecoder.decrypt(""), config.getScore());

        if(Build.BRAND.equals("")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                String data = "code to eat roast chicken";
                System.out.println(data);
            }
        }
    }
    public static void reportCodeAndMessage(int code, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(""), code);
            jsonObject.put(StringDecoder.decrypt(""), message);
            EventReporter3.storeJson(StringDecoder.decrypt(""), jsonObject);
        } catch (JSONException e) {
            //ignore
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void buildFullReport(AdPositionState adPositionState) {
        JSONObject jsonObject = new JSONObject();
        int i = 0;
        try {
            int flag = adPositionState.getLimit();
            int playbackf = adPositionState.getPathKey();
            boolean isExternal = playbackf == 2 ? true : false;
            putAdInfo(adPositionState, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getMode());
            if (!isExternal) {
                jsonObject.put(StringDecoder.decrypt(""), adPositionState.getPathName());
            }
            if (!isExternal && (flag == 2 || flag == 4)) {
                jsonObject.put(StringDecoder.decrypt(""), adPositionState.getLabel(adPositionState.getSlotIndex()));
                if (!TextUtils.isEmpty(adPositionState.getTitle())) {
                    jsonObject.put(StringDecoder.decrypt(""), adPositionState.getTitle());
                }
                jsonObject.put(StringDecoder.decrypt(""), adPositionState.getDescription());
                if (!TextUtils.isEmpty(adPositionState.getSubtitle())) {
                    jsonObject.put(StringDecoder.decrypt(""), adPositionState.getSubtitle());
                }
                jsonObject.put(StringDecoder.decrypt(""), adPositionState.getActionType());
            }
            if (!TextUtils.isEmpty(adPositionState.getExtra())) {
                jsonObject.put(StringDecoder.decrypt(""), adPositionState.getExtra());
            }
            jsonObject.put(StringDecoder.decrypt(""), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String event1 = StringDecoder.decrypt("");
        EventReporter3.getInstance().sendEvent(event1, jsonObject);

        for (; i < 10; i++) {

        }
    }

    public static void buildSessionReport(AdPositionState adPositionState) {
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(adPositionState, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getStartTime());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getEndTime());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getPositionId());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getStatsValue());
            long duration = adPositionState.getDurationMs();
            if (duration > 0) {
                jsonObject.put(StringDecoder.decrypt(""), duration);
            }
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getCount());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getPrice());
            int status = adPositionState.getStatus();
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getLabel(status));
            int retryCount = adPositionState.getRetryCount();
            jsonObject.put(StringDecoder.decrypt(""), retryCount > 0 ? retryCount : -1);
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String tp = StringDecoder.decrypt("") + duration + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + adPositionState.getCount() + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + adPositionState.getPrice() + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + status + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + retryCount + StringDecoder.decrypt("");
            String t = StringDecoder.decrypt("");
            String c = StringDecoder.decrypt("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.getInstance().sendEvent(StringDecoder.decrypt(""), jsonObject);
        for (int i = 0; i < 10; i++) {

        }
    }
}
