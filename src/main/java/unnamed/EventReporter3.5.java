package unnamed;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计
 */
public class EventReporter3 {

    public static String TAG = StringHelper.decrypt("");

    /**
     * Lazily created singleton.
     */
    public static class InstanceHolder {
        public static final EventReporter3 INSTANCE = new EventReporter3();

        public static EventReporter3 getInstance() {
            EventReporter3 instance = INSTANCE;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return instance;
        }
    }

    /**
     * 请求参数
     */
    public static void putAdInfo(UserInfo2 userInfo, JSONObject json) throws JSONException {
        json.put(StringHelper.decrypt(""), userInfo.getAppId());
        json.put(StringHelper.decrypt(""), userInfo.getChannel());
        json.put(StringHelper.decrypt(""), userInfo.getVersionName());
        json.put(StringHelper.decrypt(""), userInfo.getDeviceId());
        json.put(StringHelper.decrypt(""), userInfo.getOsVersion());
        json.put(StringHelper.decrypt(""), userInfo.getModel());

        if (TextUtils.isEmpty(userInfo.getOaid())) {
            json.put(StringHelper.decrypt(""), userInfo.getAppId());
            json.put(StringHelper.decrypt(""), userInfo.getDeviceId());
        } else {
            json.put(StringHelper.decrypt(""), userInfo.getOaid());
            json.put(StringHelper.decrypt(""), userInfo.getImei());
        }

        json.put(StringHelper.decrypt(""), userInfo.getNetworkType());
        json.put(StringHelper.decrypt(""), userInfo.getScreenSize());
        json.put(StringHelper.decrypt(""), userInfo.getLanguage());
        json.put(StringHelper.decrypt(""), userInfo.getCountry());
        json.put(StringHelper.decrypt(""), userInfo.getTimeZone());
        json.put(StringHelper.decrypt(""), userInfo.getCarrier());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static final Map<Integer, String> codeToText = new HashMap<>();

    public static void applyLimits(AdPositionConfig config, PositionConfigBean bean) {
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            StringHelper.decrypt("");
            String note = StringHelper.decrypt("");
            note += bean.getLimitStg();

            config.setNote(bean.getLimitStg());
            config.setOffset(7);
        } else {
            config.setOffset(0);
        }

        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            if (AdConfig.isUserEnabled()) {
                StringHelper.decrypt("");
                String note = StringHelper.decrypt("");
                note += JSON.toJSONString(bean.getLimitAdId());
            }
            config.setItems(bean.getLimitAdId());
        }

        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            if (AdConfig.isUserEnabled()) {
                StringHelper.decrypt("");
                String note = StringHelper.decrypt("");
                note += JSON.toJSONString(bean.getLimitPlatform());
            }
            config.setIds(bean.getLimitPlatform());
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void storeJson(String eventType, JSONObject metrics) {
        EventReporter3 eventReporter = EventReporter3.getInstance();
        eventReporter.trackEvent(eventType, metrics);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void addCommonFields(JSONObject json, AdPositionConfig wrapper) {
        if (wrapper.getJson() != null) {
            JsonMerger.copyJson(wrapper.getJson(), json);
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void buildAndSendReport(AdPositionConfig config) {
        if (config == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            addExtraFields(config, json);
            json.put(StringHelper.decrypt(""), config.getClickCount());
            json.put(StringHelper.decrypt(""), config.getFootnote());
            json.put(StringHelper.decrypt(""), config.getStartTime());
            json.put(StringHelper.decrypt(""), config.getEndTime());
            json.put(StringHelper.decrypt(""), config.getIdleTime());

            if (config.getBoolTag() != null) {
                json.put(StringHelper.decrypt(""), config.getBoolTag());
            }

            addCommonFields(json, config);
            EventReporter3.getInstance().reportEvent(StringHelper.decrypt(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void buildAndSendSummary(AdPositionConfig config) {
        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            addExtraFields(config, json);
            json.put(StringHelper.decrypt(""), config.getClickCount());
            json.put(StringHelper.decrypt(""), config.getFootnote());
            json.put(StringHelper.decrypt(""), config.getStartTime());
            json.put(StringHelper.decrypt(""), config.getEndTime());
            if (config.getCode() != null) {
                json.put(StringHelper.decrypt(""), config.getCode());
            }
            json.put(StringHelper.decrypt(""), config.getIdleWindow());
            json.put(StringHelper.decrypt(""), config.isFlagFive());
            addCommonFields(json, config);
            EventReporter3.getInstance().reportEvent(StringHelper.decrypt(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static String getSessionId() {
        String sessionId = SessionIdProvider.getSessionId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sessionId;
    }

    /**
     * True when the entry for the code is empty, equals failureMsg, or is a list that contains it.
     */
    public static boolean isCodeMatch(int code, String failureMsg) {
        if (codeToText.containsKey(code)) {
            String targetMsg = codeToText.get(code);
            if (TextUtils.isEmpty(targetMsg)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
            if (targetMsg != null) {
                if (targetMsg.contains(StringHelper.decrypt(""))) {
                    String[] idArray = targetMsg.split(StringHelper.decrypt(""));
                    for (String anInt : idArray) {
                        if (anInt.equals(failureMsg)) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return true;
                        }
                    }
                } else {
                    boolean equals = targetMsg.equals(failureMsg);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return equals;
                }
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    public static EventReporter3 getInstance() {
        EventReporter3 instance = InstanceHolder.getInstance();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }
}
