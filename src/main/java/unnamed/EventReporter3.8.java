package unnamed;

import android.os.Build;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static String TAG = StringDecoder.decrypt("");

    public static final Map<Integer, String> sErrorCodeToText = new HashMap<>();

    // Shared event parameters, copied into every payload
    public final Map<String, Object> baseParams = createBaseParams();

    public static void reportEvent(AdPositionConfig adPositionConfig, String event,
                                   int errorCode, String message) {
        if (adPositionConfig == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject jObj = new JSONObject();
        try {
            addExtraFields(adPositionConfig, jObj);
            jObj.put(StringDecoder.decrypt(""), errorCode);
            if (!TextUtils.isEmpty(message)) {
                jObj.put(StringDecoder.decrypt(""), message);
            }
            if (!TextUtils.isEmpty(event)) {
                jObj.put(StringDecoder.decrypt(""), event);
            }

            if (!TextUtils.isEmpty(adPositionConfig.getIconUrl())) {
                jObj.put(StringDecoder.decrypt(""), adPositionConfig.getIconUrl());
            }
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getExtra());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getChannel());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getStartTime());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getEndTime());
            if (adPositionConfig.getCode() != null) {
                jObj.put(StringDecoder.decrypt(""), adPositionConfig.getCode());
            }
            if (adPositionConfig.getFooter() != -1.0) {
                jObj.put(StringDecoder.decrypt(""), adPositionConfig.getFooter());
            }
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getOrder());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getSortIndex());

            addCommonFields(jObj, adPositionConfig);
            addPositionFields(jObj, adPositionConfig, true);

            getInstance().sendEvent(StringDecoder.decrypt(""), jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void reportPair(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(""), key);
            jsonObject.put(StringDecoder.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().reportCustom(StringDecoder.decrypt(""),
                jsonObject);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void reportBasic(AdPositionConfig adPositionConfig) {
        if (adPositionConfig == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        JSONObject jObj = new JSONObject();
        try {
            addExtraFields(adPositionConfig, jObj);
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getStartTime());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getEndTime());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getRemainingTime());
            addCommonFields(jObj, adPositionConfig);
            getInstance().sendEvent(StringDecoder.decrypt(""),
                    jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void reportCustom(String eventCode, JSONObject extras) {
        try {
            JSONObject payload = buildPayload(eventCode, extras);
            EventReporter4.getInstance(AppBootstrap.getAppContext()).sendRaw(eventCode, payload);
        } catch (JSONException e) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final JSONObject buildPayload(String eventCode, JSONObject extras) throws JSONException {
        JSONObject payload = new JSONObject(baseParams);
        String netWorkType = NetworkTypes.getNetworkType(AppBootstrap.getAppContext());
        payload.put(StringDecoder.decrypt(""), netWorkType);
        WxUserLoginResult wxUserInfo = ServiceManager
                .getService(IUserService.class).getWxUserInfo();
        String city = null;
        if (wxUserInfo != null) {
            city = wxUserInfo.getCurrentCity();
        }
        payload.put(StringDecoder.decrypt(""), city);
        payload.put(StringDecoder.decrypt(""),
                new Timestamp(System.currentTimeMillis()).toString());
        DeviceReportHelper.copyJson(extras, payload);

        payload.put(StringDecoder.decrypt(""), netWorkType.equals(StringDecoder.decrypt("")) ? true : false);
        payload.put(StringDecoder.decrypt(""), netWorkType);
        payload.put(StringDecoder.decrypt(""), true);

        if (AppBootstrap.isUserEnabled()) {
            JSONObject jObj = new JSONObject();
            if (eventCode.startsWith(StringDecoder.decrypt(""))) {
                jObj.put(eventCode, extras);
            } else {
                jObj.put(eventCode, payload);
            }

            JsonUtils.formatJson(jObj.toString());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return payload;
    }

}
