package unnamed;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志埋点通用工具类
 */
public class EventReporter3 {

    public static String adSlotId = StringDecoder.decrypt("");
    public static final Map<Integer, String> codeToText = new HashMap<>();

    public final Map<String, Object> baseParams = createBaseParams();

    static {
        codeToText.put(310001, StringDecoder.decrypt(""));
        codeToText.put(40021, StringDecoder.decrypt(""));
        codeToText.put(40006, StringDecoder.decrypt(""));
        codeToText.put(40004, StringDecoder.decrypt(""));
        codeToText.put(40003, StringDecoder.decrypt(""));
        codeToText.put(20001, StringDecoder.decrypt(""));
        codeToText.put(6000, StringDecoder.decrypt(""));
        codeToText.put(5004, StringDecoder.decrypt(""));
        codeToText.put(200, "");
    }

    public static void reportPositionInfo(AdPositionConfig positionConfig) {
        JSONObject params = new JSONObject();
        try {
            addBasicFields(positionConfig, params);
            params.put(StringDecoder.decrypt(""), positionConfig.getKind());
            params.put(StringDecoder.decrypt(""), positionConfig.getBrand());
            params.put(StringDecoder.decrypt(""), positionConfig.getTagName());
            params.put(StringDecoder.decrypt(""), positionConfig.getSourceTag());
            params.put(StringDecoder.decrypt(""), positionConfig.getHint());
            params.put(StringDecoder.decrypt(""), positionConfig.getMethod());
            params.put(StringDecoder.decrypt(""), positionConfig.getBase());
            params.put(StringDecoder.decrypt(""), positionConfig.getThreshold());
            params.put(StringDecoder.decrypt(""), positionConfig.getStartTime());
            params.put(StringDecoder.decrypt(""), positionConfig.getEndTime());
            params.put(StringDecoder.decrypt(""), positionConfig.getRemainingTime());
            params.put(StringDecoder.decrypt(""), positionConfig.getTagIndex());
            addDeviceFields(params, positionConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addCommonFields(params, positionConfig);
        getInstance().reportEvent(StringDecoder.decrypt(""), params);
        for (int i = 0; i < 10; i++) {}
    }

    public static void reportTracker(BaseTracker tracker) {
        final String trackerString = JSON.toJSONString(tracker, new ClassNameFilter(tracker.getClass()),
                new SerializerFeature[0]);
        try {
            JSONObject eventParams = new JSONObject(trackerString);
            getInstance().reportEvent(StringDecoder.decrypt(""), eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    // Adds the position's base fields, the global slot/user info and the WeChat user's IP and city
    public static void addBasicFields(AdPositionConfig positionConfig, JSONObject properties) {
        try {
            properties.put(StringDecoder.decrypt(""), positionConfig.getActivityName());
            properties.put(StringDecoder.decrypt(""), positionConfig.getWebViewRef());
            properties.put(StringDecoder.decrypt(""), positionConfig.getAdSlotId());
            String sessionId = positionConfig.getSessionId();
            if (TextUtils.isEmpty(sessionId)) {
                properties.put(StringDecoder.decrypt(""), positionConfig.getWebViewRef());
                properties.put(StringDecoder.decrypt(""), positionConfig.getBannerHostRef());
            } else {
                properties.put(StringDecoder.decrypt(""), sessionId);
                properties.put(StringDecoder.decrypt(""), positionConfig.getAdSource());
            }
            properties.put(StringDecoder.decrypt(""), positionConfig.getBannerHostRef());
            properties.put(StringDecoder.decrypt(""), positionConfig.getExtraFlag());
            properties.put(StringDecoder.decrypt(""), positionConfig.getTargetUrl());
            properties.put(StringDecoder.decrypt(""), positionConfig.getLevel2());
            properties.put(StringDecoder.decrypt(""), positionConfig.getMaxCount());
            properties.put(StringDecoder.decrypt(""), AdConfigManager.getInstance().getSlotConfig());
            properties.put(StringDecoder.decrypt(""), AppBootstrap.getCurrentUser().getFlagOne());
            properties.put(StringDecoder.decrypt(""), positionConfig.getStatusCode());
            if (!TextUtils.isEmpty(positionConfig.getDeprecatedTag())) {
                properties.put(StringDecoder.decrypt(""), positionConfig.getDeprecatedTag());
            }
            if (!TextUtils.isEmpty(positionConfig.getPlaceholder())) {
                properties.put(StringDecoder.decrypt(""), positionConfig.getPlaceholder());
            }

            IUserService service = ServiceManager.getService(IUserService.class);
            if (service != null) {
                WxUserLoginResult loginResult = service.getWxUserInfo();
                if (loginResult != null) {
                    String ip = loginResult.getCurrentIp();
                    String city = loginResult.getCurrentCity();
                    properties.put(StringDecoder.decrypt(""), ip);
                    properties.put(StringDecoder.decrypt(""), city);
                }
            }

            properties.put(StringDecoder.decrypt(""), positionConfig.getListIndex());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void reportState(AdPositionState positionState) {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decrypt(""), positionState.getBannerHostRef());
            eventParams.put(StringDecoder.decrypt(""), positionState.getKindLabel());
            eventParams.put(StringDecoder.decrypt(""), positionState.getActivityName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decrypt(""), eventParams);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
