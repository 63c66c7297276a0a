/*
 * Builds analytics events about ad positions and sends them out. Static report methods collect
 * fields from an AdPositionConfig, AdPositionState or UserInfo2 into an org.json JSONObject. They
 * do this through shared helpers: addExtraFields, which starts with addBasicFields, and
 * addOptionalFields, addDeviceFields and addCommonFields. They then pass the object to the
 * singleton's reportEvent or reportCustom. Those methods wrap it with the device and app
 * parameters in baseParams through buildPayload and hand the result to EventReporter4.sendRaw. The
 * static codeToText table drives isCodeMatch, which decides whether some failures are reported at
 * all. applyLimits writes limit data into a config that addDeviceFields and reportSessionStats
 * read later, so it must run first for that data to appear in a report.
 */
package unnamed;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.blankj.utilcode.util.JsonUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import java.sql.Timestamp;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;

/**
 * 日志埋点通用工具类
 */
public class EventReporter3 {

    public static String adSlotId = StringDecoder.decrypt("");
    /**
     * Maps a result code to the failure text or texts that isCodeMatch compares against. It is
     * filled once in the static block and only read afterwards. An empty entry means every message
     * counts as a match for that code.
     */
    public static final Map<Integer, String> codeToText = new HashMap<>();

    /**
     * Built once, when the singleton is constructed, and copied into every payload by
     * buildPayload. Values read inside createBaseParams, such as the user id, screen size and
     * package version, therefore reflect the moment of construction, not the moment an event is
     * sent.
     */
    public final Map<String, Object> baseParams = createBaseParams();

    static {
        // Each entry's text is decoded at class load. It may hold one message, or several joined
        // by the separator that isCodeMatch splits on.
        codeToText.put(310001, StringDecoder.decrypt(""));
        codeToText.put(40021, StringDecoder.decrypt(""));
        codeToText.put(40006, StringDecoder.decrypt(""));
        codeToText.put(40004, StringDecoder.decrypt(""));
        codeToText.put(40003, StringDecoder.decrypt(""));
        codeToText.put(20001, StringDecoder.decrypt(""));
        codeToText.put(6000, StringDecoder.decrypt(""));
        codeToText.put(5004, StringDecoder.decrypt(""));
        // Code 200 maps to the empty string, so isCodeMatch(200, anyMessage) returns true for any
        // message. In reportEvent(config, type, message) a type of 200 therefore always passes the
        // filter.
        codeToText.put(200, "");
    }

    /**
     * Reports the position's configuration: basic fields, a fixed set of config getters, then the
     * limit data from addDeviceFields. The config must not be null, because it is dereferenced
     * before any check and the resulting NullPointerException is not caught here.
     */
    public static void reportPositionInfo(AdPositionConfig positionConfig) {
        JSONObject params = new JSONObject();
        try {
            // Basic fields go in first. A later put with the same key replaces the earlier value,
            // because JSONObject.put overwrites existing mappings.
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
            // addDeviceFields declares JSONException, and the catch below takes it. Any puts
            // already made stay in params.
            addDeviceFields(params, positionConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The common fields and the send sit outside the try. If one put above fails, the event is
        // still sent with whatever fields were already written.
        addCommonFields(params, positionConfig);
        getInstance().reportEvent(StringDecoder.decrypt(""), params);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reports any object as an event, using its serialized properties as the event fields. The
     * tracker must be non-null, because getClass() is called on it to build the filter.
     */
    public static void reportTracker(Object tracker) {
        // A SimplePropertyPreFilter given only a class and no property names lets all of that
        // class's properties through. The fastjson string is then reparsed into an org.json object
        // so it can go through reportEvent and buildPayload like every other event.
        final String trackerString = JSON.toJSONString(tracker, new SimplePropertyPreFilter(tracker.getClass()),
                new SerializerFeature[0]);
        try {
            // If the string cannot be parsed, the trace is printed and nothing is sent.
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
        // JSONException is caught inside this method, so callers such as addExtraFields continue
        // building their payload even if one of these puts fails.
        try {
            properties.put(StringDecoder.decrypt(""), positionConfig.getActivityName());
            properties.put(StringDecoder.decrypt(""), positionConfig.getWebViewRef());
            properties.put(StringDecoder.decrypt(""), positionConfig.getAdSlotId());
            String sessionId = positionConfig.getSessionId();
            // TextUtils.isEmpty is true for both null and "", so either takes the first branch.
            // That branch writes the web view and banner host references in place of the session
            // id and ad source written by the other branch.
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
            // The source tag here comes from the global AdConfigManager, not from the config. A
            // different tag is written from the config itself by reportPositionInfo and
            // addExtraFields.
            properties.put(StringDecoder.decrypt(""), AdConfigManager.getInstance().getSourceTag());
            properties.put(StringDecoder.decrypt(""), AppBootstrap.getCurrentUser().getFlagOne());
            properties.put(StringDecoder.decrypt(""), positionConfig.getStatusCode());
            // These two fields are written only when non-empty, so consumers of the event must
            // accept their absence.
            if (!TextUtils.isEmpty(positionConfig.getDeprecatedTag())) {
                properties.put(StringDecoder.decrypt(""), positionConfig.getDeprecatedTag());
            }
            if (!TextUtils.isEmpty(positionConfig.getPlaceholder())) {
                properties.put(StringDecoder.decrypt(""), positionConfig.getPlaceholder());
            }

            // IP and city are added only when a user service is registered and it returns a login
            // result. Otherwise both keys are missing from the event.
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

    /**
     * Sends three fields from the state. There is no null check, and the send sits outside the
     * try, so a failed put still produces an event with the fields that were written.
     */
    public static void reportState(AdPositionState positionState) {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decrypt(""), positionState.getBannerHostRef());
            eventParams.put(StringDecoder.decrypt(""), positionState.getKindLabel());
            eventParams.put(StringDecoder.decrypt(""), positionState.getActivityName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().reportEvent(StringDecoder.decrypt(""), eventParams);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Does the same work as reportPositionInfo with a different field set, then adds the limit
     * data, then the config's own JSON. The config must be non-null here too.
     */
    public static void reportDeviceInfo(final AdPositionConfig config) {
        JSONObject paramsJson = new JSONObject();
        try {
            addBasicFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), config.getBrand());
            paramsJson.put(StringDecoder.decrypt(""), config.getTagName());
            paramsJson.put(StringDecoder.decrypt(""), config.getBase());
            // The threshold is written twice, under two separately decoded keys.
            paramsJson.put(StringDecoder.decrypt(""), config.getThreshold());
            paramsJson.put(StringDecoder.decrypt(""), config.getThreshold());
            paramsJson.put(StringDecoder.decrypt(""), config.getTagTwo());
            paramsJson.put(StringDecoder.decrypt(""), config.getStartTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getEndTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getRemainingTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getSlot());
            paramsJson.put(StringDecoder.decrypt(""), config.getScore());
            paramsJson.put(StringDecoder.decrypt(""), config.getTagLine());
            addDeviceFields(paramsJson, config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, as in reportPositionInfo, so a partial payload is still
        // reported.
        addCommonFields(paramsJson, config);
        getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reports a failed position together with the error's code and message. A null config returns
     * without sending. adError is dereferenced without a check, so it must be non-null.
     */
    public static void reportSession(final AdPositionConfig config, AdError3 adError) {
        if (config == null) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject paramsJson = new JSONObject();
        try {
            // addExtraFields writes the basic fields as well, so they need not be added again.
            addExtraFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), adError.getCode());
            paramsJson.put(StringDecoder.decrypt(""), adError.getMessage());
            paramsJson.put(StringDecoder.decrypt(""), config.getStartTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getEndTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getIdleTime());
            // Here the common fields and the send are inside the try. A JSONException from any put
            // above skips the event entirely.
            addCommonFields(paramsJson, config);
            getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * Reports click and timing details. A null config returns without sending anything.
     */
    public static void reportDetails(final AdPositionConfig config) {
        if (config == null) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject paramsJson = new JSONObject();
        try {
            addExtraFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), config.getClickCount());
            paramsJson.put(StringDecoder.decrypt(""), config.getFootnote());
            paramsJson.put(StringDecoder.decrypt(""), config.getStartTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getEndTime());
            // The code and flag three are boxed values, so each is written only when it is
            // non-null. Otherwise its key is absent from the event.
            if (config.getCode() != null)
                paramsJson.put(StringDecoder.decrypt(""), config.getCode());
            paramsJson.put(StringDecoder.decrypt(""), config.getIdleWindow());
            paramsJson.put(StringDecoder.decrypt(""), config.isFlagFive());
            if (config.getFlagThree() != null)
                paramsJson.put(StringDecoder.decrypt(""), config.getFlagThree());
            addCommonFields(paramsJson, config);
            getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    /**
     * Sends the title, slot, the global channel from AppConfig2 and the current user's flag. There
     * is no null check on the config, and the send happens even if a put failed.
     */
    public static void reportSummary(AdPositionConfig config) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put(StringDecoder.decrypt(""), config.getTitle());
            paramsJson.put(StringDecoder.decrypt(""), config.getSlot());
            paramsJson.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getChannel());
            paramsJson.put(StringDecoder.decrypt(""), AppBootstrap.getCurrentUser().getFlagOne());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addCommonFields(paramsJson, config);
        getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * Reports the extra fields and timing plus the caller's index, sent as a JSON number. A null
     * config returns without sending anything.
     */
    public static void reportWithIndex(AdPositionConfig config, int index) {
        if (config == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
            return;
        }
        JSONObject paramsJson = new JSONObject();
        try {
            addExtraFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), config.getStartTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getEndTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getRemainingTime());
            paramsJson.put(StringDecoder.decrypt(""), index);
            addCommonFields(paramsJson, config);
            getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i1 = 0; i1 < 10; i1++) {}
    }

    /**
     * Works like reportWithIndex, except the value is sent as a string. For example, 5 is written
     * as "5", not as the number 5.
     */
    public static void reportWithValue(AdPositionConfig config, int value) {

        if (config == null) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return;
        }
        StringDecoder.decrypt("");
        String timeEventName = StringDecoder.decrypt("") + config.getHeading() + StringDecoder.decrypt("");
        JSONObject paramsJson = new JSONObject();
        try {
            addExtraFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), config.getStartTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getEndTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getRemainingTime());
            paramsJson.put(StringDecoder.decrypt(""), String.valueOf(value));
            addCommonFields(paramsJson, config);
            getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (64 * 1024 * 1024 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Reports a result for a position, subject to two filters. Flag four must be set. When the
     * kind matches one of two decoded values, the code and message must also match the codeToText
     * table, unless the secondary title equals a decoded value. A null config returns without
     * sending anything.
     */
    public static void reportEvent(AdPositionConfig config, int type, String message) {
        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // When flag four is false, no event is sent. The branch below only assembles a local JSON
        // for users flagged as enabled, then the method returns.
        if (!(config.isFlagFour())) {
            if (AppBootstrap.isUserEnabled()) {
                try {
                    JSONObject jsonObject = new JSONObject();

                    addExtraFields(config, jsonObject);

                    jsonObject.put(StringDecoder.decrypt(""), type);
                    jsonObject.put(StringDecoder.decrypt(""), message);
                    jsonObject.put(StringDecoder.decrypt(""), config.getStartTime());
                    jsonObject.put(StringDecoder.decrypt(""), config.getEndTime());

                    jsonObject.put(StringDecoder.decrypt(""), config.getRemainingTime());

                    if (config.getBudget() > 0) {
                        jsonObject.put(StringDecoder.decrypt(""), config.getBudget());
                    }

                    if (config.getBudgetLeft() > 0) {
                        jsonObject.put(StringDecoder.decrypt(""), config.getBudgetLeft());
                    }

                    JSONObject enclosingJson = new JSONObject();
                    enclosingJson.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    enclosingJson.put(StringDecoder.decrypt(""), jsonObject);

                    JsonUtils.formatJson(enclosingJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // Only configs whose kind equals one of the two decoded values are subject to the code
        // filter. Any other kind goes straight to the send path below.
        if (config.getKind().equals(StringDecoder.decrypt(""))
                || config.getKind().equals(StringDecoder.decrypt(""))) {
            // If the secondary title equals the decoded value, the filter is skipped and the event
            // is sent. For example, with that title, type 40003 is reported whatever the message.
            if (!StringDecoder.decrypt("").equals(config.getSecondaryTitle())) {
                // A code and message not matched by isCodeMatch are dropped without being sent.
                // For example, type 200 always matches, because its table entry is empty, so it
                // falls through and is reported.
                if (!isCodeMatch(type, message)) {
                    if (AppBootstrap.isUserEnabled()) {
                        try {
                            JSONObject jsonObject = new JSONObject();

                            addExtraFields(config, jsonObject);

                            jsonObject.put(StringDecoder.decrypt(""), type);
                            jsonObject.put(StringDecoder.decrypt(""), message);
                            jsonObject.put(StringDecoder.decrypt(""), config.getStartTime());
                            jsonObject.put(StringDecoder.decrypt(""), config.getEndTime());

                            jsonObject.put(StringDecoder.decrypt(""), config.getRemainingTime());

                            if (config.getBudget() > 0) {
                                jsonObject.put(StringDecoder.decrypt(""), config.getBudget());
                            }

                            if (config.getBudgetLeft() > 0) {
                                jsonObject.put(StringDecoder.decrypt(""), config.getBudgetLeft());
                            }

                            JSONObject enclosingJson = new JSONObject();
                            enclosingJson.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                            enclosingJson.put(StringDecoder.decrypt(""), jsonObject);

                            JsonUtils.formatJson(enclosingJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    for (int counter = 0; counter < 10; counter++) {
                    }
                    return;
                }
            } else {
                StringDecoder.decrypt("");
            }
        }

        // This is the only send path of this method. It is reached when flag four is set and the
        // filter above did not return.
        JSONObject jsonObject = new JSONObject();

        try {
            addExtraFields(config, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), type);
            jsonObject.put(StringDecoder.decrypt(""), message);

            jsonObject.put(StringDecoder.decrypt(""), config.getStartTime());
            jsonObject.put(StringDecoder.decrypt(""), config.getEndTime());

            jsonObject.put(StringDecoder.decrypt(""), config.getRemainingTime());

            // Budget and budget left are written only when positive. Zero or negative values leave
            // their keys out.
            if (config.getBudget() > 0) {
                jsonObject.put(StringDecoder.decrypt(""), config.getBudget());
            }

            if (config.getBudgetLeft() > 0) {
                jsonObject.put(StringDecoder.decrypt(""), config.getBudgetLeft());
            }

            if (config.getPriceBoxed() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getPriceBoxed());
            }

            if (!TextUtils.isEmpty(config.getDescription())) {
                jsonObject.put(StringDecoder.decrypt(""), config.getDescription());
            }

            // Passing false leaves the config's weight out. The other callers pass true.
            addOptionalFields(jsonObject, config, false);
            // Common fields come last here, so a key in the config's own JSON can replace one
            // written above. reportEventWithExtra uses the opposite order.
            addCommonFields(jsonObject, config);

            getInstance().reportEvent(StringDecoder.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int counter = 0; counter < 10; counter++) {
        }
    }

    /**
     * Reports a result with extra detail, plus the optional state's title and image. The type
     * chooses which of two events receives it. A null config returns without sending anything, but
     * the state may be null.
     */
    public static void reportEventWithExtra(AdPositionConfig config, AdPositionState state, int type, String message) {

        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            addExtraFields(config, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), type);
            jsonObject.put(StringDecoder.decrypt(""), message);
            if (!TextUtils.isEmpty(config.getIconUrl())) {
                jsonObject.put(StringDecoder.decrypt(""), config.getIconUrl());
            }
            jsonObject.put(StringDecoder.decrypt(""), config.getExtra());
            jsonObject.put(StringDecoder.decrypt(""), config.getChannel());
            jsonObject.put(StringDecoder.decrypt(""), config.getStartTime());
            jsonObject.put(StringDecoder.decrypt(""), config.getEndTime());

            if (config.getCode() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getCode());
            }

            jsonObject.put(StringDecoder.decrypt(""), config.getTimeGap());
            // A footer of -1 means unset and leaves its key out.
            if (config.getFooter() != -1) {
                jsonObject.put(StringDecoder.decrypt(""), config.getFooter());
            }
            // A gap of zero or less leaves its key out.
            long timeDiff = config.getGapTime();
            if (timeDiff > 0) {
                jsonObject.put(StringDecoder.decrypt(""), timeDiff);
            }

            jsonObject.put(StringDecoder.decrypt(""), config.isActive());
            if (!TextUtils.isEmpty(config.getRatioText())) {
                jsonObject.put(StringDecoder.decrypt(""), config.getRatioText());
            }

            // The state is optional. Its title is written only when non-empty, and its image URL
            // only when non-null.
            if (state != null) {
                if (!TextUtils.isEmpty(state.getTitle())) {
                    jsonObject.put(StringDecoder.decrypt(""), state.getTitle());
                }
                if (state.getImageUrl() != null) {
                    jsonObject.put(StringDecoder.decrypt(""), state.getImageUrl());
                }
            }

            jsonObject.put(StringDecoder.decrypt(""), config.getOrder());
            jsonObject.put(StringDecoder.decrypt(""), config.getSortIndex());
            if (config.getBoolTag() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getBoolTag());
            }

            if (config.getFlagTwo() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getFlagTwo());
            }

            // Adds two secure-setting checks from DeviceInfoHelper and RootDetector's rooted
            // value, all evaluated at report time against the app context.
            jsonObject.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSecureSettingOn(AppBootstrap.getAppContext()));
            jsonObject.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSecureSettingEnabled(AppBootstrap.getAppContext()));
            jsonObject.put(StringDecoder.decrypt(""), RootDetector.rooted);

            if (config.getPriceBoxed() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getPriceBoxed());
            }

            // Common fields go in before the optional ones here, so a same-named optional field
            // replaces the config JSON's value, the reverse of reportEvent.
            addCommonFields(jsonObject, config);
            addOptionalFields(jsonObject, config, true);

            // Success and failure results go to different events
            if (type == 200) {
                // Only type exactly 200 reaches this event. For example, a type of 0 or 5004 goes
                // to the other one.
                getInstance().reportEvent(StringDecoder.decrypt(""), jsonObject);
            } else {
                getInstance().reportEvent(StringDecoder.decrypt(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * 扩展字段
     */
    public static void addExtraFields(AdPositionConfig config, JSONObject jsonObject) {
        // 基础字段
        addBasicFields(config, jsonObject);

        try {
            // addBasicFields has already run, and it catches its own errors, so a failure there
            // does not stop these puts.
            jsonObject.put(StringHelper.decrypt(""), config.getCaption());
            jsonObject.put(StringHelper.decrypt(""), config.getHeading());
            jsonObject.put(StringHelper.decrypt(""), config.getFooterText());
            jsonObject.put(StringHelper.decrypt(""), config.getUrlText());
            jsonObject.put(StringHelper.decrypt(""), config.getBrand());
            jsonObject.put(StringHelper.decrypt(""), config.getTagName());
            jsonObject.put(StringHelper.decrypt(""), config.getSourceTag());
            jsonObject.put(StringHelper.decrypt(""), config.getHint());
            jsonObject.put(StringHelper.decrypt(""), config.getMethod());
            jsonObject.put(StringHelper.decrypt(""), config.getKind());

            // -1 表示未设置
            long timeOut = config.getTimeout();
            if (timeOut != -1) {
                jsonObject.put(StringHelper.decrypt(""), timeOut);
            }
            // Text fields from here on are written only when non-empty, so the number of keys
            // varies from config to config.
            if (!TextUtils.isEmpty(config.getFactor())) {
                jsonObject.put(StringHelper.decrypt(""), config.getFactor());
            }
            if (!TextUtils.isEmpty(config.getSlot())) {
                jsonObject.put(StringHelper.decrypt(""), config.getSlot());
            }
            if (!TextUtils.isEmpty(config.getHeadline())) {
                jsonObject.put(StringHelper.decrypt(""), config.getHeadline());
            }

            if (!TextUtils.isEmpty(config.getSource())) {
                jsonObject.put(StringHelper.decrypt(""), config.getSource());
            }
            if (!TextUtils.isEmpty(config.getLabel())) {
                jsonObject.put(StringHelper.decrypt(""), config.getLabel());
            }
            if (!TextUtils.isEmpty(config.getUrl())) {
                jsonObject.put(StringHelper.decrypt(""), config.getUrl());
            }
            if (!TextUtils.isEmpty(config.getAlias())) {
                jsonObject.put(StringHelper.decrypt(""), config.getAlias());
            }
            if (!TextUtils.isEmpty(config.getGroup())) {
                jsonObject.put(StringHelper.decrypt(""), config.getGroup());
            }
            if (!TextUtils.isEmpty(config.getSourceName())) {
                jsonObject.put(StringHelper.decrypt(""), config.getSourceName());
            }

            // The rate is boxed and written only when non-null. eCPM, ratio and remaining count
            // are always written.
            if (config.getRate() != null) {
                jsonObject.put(StringHelper.decrypt(""), config.getRate());
            }
            jsonObject.put(StringHelper.decrypt(""), config.getEcpm());
            jsonObject.put(StringHelper.decrypt(""), config.getRatio());
            jsonObject.put(StringHelper.decrypt(""), config.getRemainingCount());

            String kindCode = config.getKindCode();
            if (!TextUtils.isEmpty(kindCode)) {
                jsonObject.put(StringHelper.decrypt(""), kindCode);
            }
            jsonObject.put(StringHelper.decrypt(""), config.getTail());
            jsonObject.put(StringHelper.decrypt(""), config.getSuffix());
            jsonObject.put(StringHelper.decrypt(""), config.getSecondaryTitle());
            jsonObject.put(StringHelper.decrypt(""), config.getPriority());
            jsonObject.put(StringHelper.decrypt(""), config.getSortIndex());
            jsonObject.put(StringHelper.decrypt(""), config.getSummary());
            jsonObject.put(StringHelper.decrypt(""), config.isVisible());

            if (!TextUtils.isEmpty(config.getTip())) {
                jsonObject.put(StringHelper.decrypt(""), config.getTip());
            }

            // The mode is written only together with a non-empty position id. A config with a mode
            // but no position id leaves both out.
            if (!TextUtils.isEmpty(config.getPosId())) {
                jsonObject.put(StringHelper.decrypt(""), config.getMode());
                jsonObject.put(StringHelper.decrypt(""), config.getPosId());
            }

            // The layer is written only together with a non-empty second note, in the same paired
            // way as the mode and position id.
            if (!TextUtils.isEmpty(config.getNote2())) {
                jsonObject.put(StringHelper.decrypt(""), config.getLayer());
                jsonObject.put(StringHelper.decrypt(""), config.getNote2());
            }

            // Flag six is always written. The frequency ratio is added only when frequency
            // tracking is enabled globally and AdConfigManager returns a non-null ratio.
            boolean trackingEnabled = AdConfigManager.isFreqEnabled();
            jsonObject.put(StringHelper.decrypt(""), config.isFlagSix());

            if (trackingEnabled) {
                Double freqRatio = AdConfigManager.getFreqRatio();
                if (freqRatio != null) {
                    jsonObject.put(StringHelper.decrypt(""), freqRatio.doubleValue());
                }
            }

            // isEnabled is always written. The parameter string and last update follow only when
            // non-empty.
            jsonObject.put(StringHelper.decrypt(""), config.isEnabled());

            if (!TextUtils.isEmpty(config.getParamString())) {
                jsonObject.put(StringHelper.decrypt(""), config.getParamString());
            }
            if (!TextUtils.isEmpty(config.getLastUpdate())) {
                jsonObject.put(StringHelper.decrypt(""), config.getLastUpdate());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设备字段
     */

    public static void addDeviceFields(JSONObject jsonObject, AdPositionConfig config) throws JSONException {
        // Writes the limit note, ad id list and platform list that applyLimits stores on the
        // config. Each is skipped when null or empty. JSONException propagates to the caller's
        // catch.
        if (!TextUtils.isEmpty(config.getNote())) {
            jsonObject.put(StringHelper.decrypt(""), config.getNote());
        }
        if (config.getItems() != null && config.getItems().size() > 0) {
            jsonObject.put(StringHelper.decrypt(""), config.getItems());
        }
        if (config.getIds() != null && config.getIds().size() > 0) {
            jsonObject.put(StringHelper.decrypt(""), config.getIds());
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }



    /**
     * 构建和上报统计报告
     */
    public static void buildReport(AdPositionConfig config) {
        // A null config returns without building or sending anything.
        if (config == null) {
            for(int i = 0; i < 10; i++){
            }
            return;
        }
        // 创建JSON对象并添加所有字段
        JSONObject reportJson = new JSONObject();

        try {
            // Extra fields, which include the basic fields, come first. The click, footnote and
            // timing fields are then added, and their values win if a key collides.
            addExtraFields(config, reportJson);

            reportJson.put(StringHelper.decrypt(""), config.getClickCount());
            reportJson.put(StringHelper.decrypt(""), config.getFootnote());
            reportJson.put(StringHelper.decrypt(""), config.getStartTime());
            reportJson.put(StringHelper.decrypt(""), config.getEndTime());
            reportJson.put(StringHelper.decrypt(""), config.getIdleTime());
            // The config's own JSON is merged last, just before sending. The whole step sits
            // inside the try, so any put failure drops the event.
            addCommonFields(reportJson, config);

            // 发送统计事件
            getInstance().reportEvent(StringHelper.decrypt(""), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static String defaultKey = StringHelper.decrypt("");

    /**
     * Lazily created singleton.
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, that is, on the first getInstance
         * call. JVM class initialization makes that happen once, even across threads. The field
         * initializer for baseParams runs then and reads AppBootstrap's context outside any try,
         * so the context must be available before the first report.
         */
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
        // Writes the app, channel, version, device, OS and model fields from the user info.
        // JSONException is declared, so a failed put aborts the caller's try block.
        json.put(StringHelper.decrypt(""), userInfo.getAppId());
        json.put(StringHelper.decrypt(""), userInfo.getChannel());
        json.put(StringHelper.decrypt(""), userInfo.getVersionName());
        json.put(StringHelper.decrypt(""), userInfo.getDeviceId());
        json.put(StringHelper.decrypt(""), userInfo.getOsVersion());
        json.put(StringHelper.decrypt(""), userInfo.getModel());

        // Without an OAID, the app id and device id are written in its place. With one, the OAID
        // and the IMEI are written instead.
        if (TextUtils.isEmpty(userInfo.getOaid())) {
            json.put(StringHelper.decrypt(""), userInfo.getAppId());
            json.put(StringHelper.decrypt(""), userInfo.getDeviceId());
        } else {
            json.put(StringHelper.decrypt(""), userInfo.getOaid());
            json.put(StringHelper.decrypt(""), userInfo.getImei());
        }

        // The network, screen, locale and carrier fields are always written, after the identifier
        // branch.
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

    /**
     * Copies the bean's limit settings onto the config so later reports can include them. It must
     * be called before reportPositionInfo, reportDeviceInfo or reportSessionStats for the limits
     * to appear.
     */
    public static void applyLimits(AdPositionConfig config, PositionConfigBean bean) {
        // A non-empty limit strategy is stored as the note and sets the offset to 7. Otherwise the
        // offset becomes 0 and the note is left as it was. reportSessionStats reports this offset.
        if (!TextUtils.isEmpty(bean.getLimitStg())) {
            StringHelper.decrypt("");
            String note = StringHelper.decrypt("");
            note += bean.getLimitStg();

            config.setNote(bean.getLimitStg());
            config.setOffset(7);
        } else {
            config.setOffset(0);
        }

        // The ad id list replaces the config's items only when non-null and non-empty. Otherwise
        // any items set earlier stay on the config.
        if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
            if (AppBootstrap.isUserEnabled()) {
                StringHelper.decrypt("");
                String note = StringHelper.decrypt("");
                note += JSON.toJSONString(bean.getLimitAdId());
            }
            config.setItems(bean.getLimitAdId());
        }

        // The platform list follows the same rule: an empty or null list leaves the config's
        // previous ids untouched.
        if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isUserEnabled()) {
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

    /**
     * Forwards directly to the singleton's reportEvent, so the payload goes through buildPayload
     * and the AnalyticsHub check like any other event.
     */
    public static void storeJson(String eventType, JSONObject metrics) {
        EventReporter3 eventReporter = EventReporter3.getInstance();
        eventReporter.reportEvent(eventType, metrics);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Merges the config's own JSON into the report through DeviceReportHelper.copyJson when it is
     * present. The config itself must be non-null. Callers differ in whether this runs before or
     * after other fields, which decides which value survives when keys collide.
     */
    public static void addCommonFields(JSONObject json, AdPositionConfig wrapper) {
        if (wrapper.getJson() != null) {
            DeviceReportHelper.copyJson(wrapper.getJson(), json);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Works like buildReport, but also adds the boolean tag when it is non-null. A null config
     * returns without sending anything.
     */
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

    /**
     * Works like reportDetails but without flag three. A null config returns without sending
     * anything.
     */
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

    /**
     * Returns whatever UserSession currently holds. Nothing is cached here.
     */
    public static String getSessionId() {
        String sessionId = UserSession.getSessionId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sessionId;
    }

    /**
     * True when the entry for the code is empty, equals failureMsg, or is a list that contains it.
     */
    public static boolean isCodeMatch(int code, String failureMsg) {
        // A code missing from the table is never a match, so it returns false.
        if (codeToText.containsKey(code)) {
            String targetMsg = codeToText.get(code);
            if (TextUtils.isEmpty(targetMsg)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
            if (targetMsg != null) {
                // A text containing the decoded separator is split on it, and each part is
                // compared with the message. Note that String.split treats the separator as a
                // regular expression. For example, an entry listing two messages matches when
                // failureMsg equals either one exactly.
                if (targetMsg.contains(StringHelper.decrypt(""))) {
                    String[] idArray = targetMsg.split(StringHelper.decrypt(""));
                    for (String id : idArray) {
                        if (id.equals(failureMsg)) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return true;
                        }
                    }
                } else {
                    // Without the separator, the whole entry must equal the message exactly,
                    // including case. A null failureMsg yields false.
                    boolean matches = targetMsg.equals(failureMsg);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return matches;
                }
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Every static reporter reaches the single shared instance through this method, and the
     * instance holds the immutable baseParams.
     */
    public static EventReporter3 getInstance() {
        EventReporter3 instance = InstanceHolder.getInstance();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    /**
     * Works like buildReport, but writes the elapsed time in place of the idle time and adds flag
     * three when it is non-null. A null config returns without sending anything.
     */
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
            String eventName = StringDecoder.decrypt("");
            EventReporter3.getInstance().reportEvent(eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            String data = "i am a java";
            System.out.println(data);
        }
    }

    /**
     * Adds position fields, some of which are conditional. The caller's flag decides whether the
     * weight is included. Callers place this before or after addCommonFields, which changes which
     * value wins on a key collision.
     */
    public static void addOptionalFields(JSONObject jsonObject, AdPositionConfig config, boolean isWhitelist) throws JSONException {
        // 添加其他字段
        if (!TextUtils.isEmpty(config.getAppId())) {
            jsonObject.put(StringDecoder.decrypt(""), config.getAppId());
        }
        // An amount of 0 is written, and any negative amount is left out. For example, -1 omits
        // the key and 0 reports 0.
        if (config.getAmount() >= 0) {
            jsonObject.put(StringDecoder.decrypt(""), config.getAmount());
        }
        jsonObject.put(StringDecoder.decrypt(""), config.getLevel());

        // The show count is written only together with a non-empty header.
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
        // Only callers passing true include the weight: reportEventWithExtra, the four-argument
        // reportEvent and reportSessionStats. The level and score are always written.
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
    /**
     * Sends a code and message through storeJson. If building the JSON fails, the error is ignored
     * and nothing is sent.
     */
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

    /**
     * Reports a position state. The path key and the limit decide which descriptive fields are
     * included.
     */
    public static void buildFullReport(AdPositionState adPositionState) {
        JSONObject jsonObject = new JSONObject();
        int i = 0;
        try {
            int flag = adPositionState.getLimit();
            int pathKey = adPositionState.getPathKey();
            // A path key of exactly 2 marks the external case, which leaves out the path name and
            // the detail block.
            boolean isExternal = pathKey == 2 ? true : false;
            // AdPositionState is passed where UserInfo2 is expected, so it supplies the app,
            // device and locale fields through putAdInfo.
            putAdInfo(adPositionState, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getMode());
            if (!isExternal) {
                jsonObject.put(StringDecoder.decrypt(""), adPositionState.getPathName());
            }
            // The detail block needs a non-external path and a limit of 2 or 4. For example, path
            // key 1 with limit 4 includes it, while path key 2 with limit 4, or path key 1 with
            // limit 3, does not.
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
            // The raw limit value is always written at the end. A failed put above still leaves
            // the event to be sent below, because the send is outside the try.
            jsonObject.put(StringDecoder.decrypt(""), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String eventName = StringDecoder.decrypt("");
        EventReporter3.getInstance().reportEvent(eventName, jsonObject);

        for (; i < 10; i++) {

        }
    }

    /**
     * Reports session statistics for a position state: the user and device info from putAdInfo,
     * then timing, count, price, status label and retry count.
     */
    public static void buildSessionReport(AdPositionState adPositionState) {
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(adPositionState, jsonObject);
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getStartTime());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getEndTime());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getPositionId());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getStatsValue());
            long duration = adPositionState.getDurationMs();
            // A duration of zero or less leaves its key out.
            if (duration > 0) {
                jsonObject.put(StringDecoder.decrypt(""), duration);
            }
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getCount());
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getPrice());
            int status = adPositionState.getStatus();
            // The status is reported as the label that getLabel returns for it, not as the raw
            // number.
            jsonObject.put(StringDecoder.decrypt(""), adPositionState.getLabel(status));
            int retryCount = adPositionState.getRetryCount();
            // A retry count of zero or less is reported as -1. For example, 0 retries sends -1 and
            // 3 retries sends 3.
            jsonObject.put(StringDecoder.decrypt(""), retryCount > 0 ? retryCount : -1);
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String summary = StringDecoder.decrypt("") + duration + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + adPositionState.getCount() + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + adPositionState.getPrice() + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + status + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("") + retryCount + StringDecoder.decrypt("");
            String t = StringDecoder.decrypt("");
            String c = StringDecoder.decrypt("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send is outside the try, so a failed put still produces an event with the fields
        // already written.
        EventReporter3.getInstance().reportEvent(StringDecoder.decrypt(""), jsonObject);
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Builds a stats payload from the config and the three given values and reports it.
     */
    public static void reportSessionStats(AdPositionConfig config, long firstValue, long secondValue, long thirdValue)
    {
        int quota;
        JSONObject object;

        object = new JSONObject();
        try {
            // There is no null check on the config. Basic fields come first, then optional fields
            // with the weight, then the remaining position fields. Later puts win on key
            // collisions.
            addBasicFields(config, object);
            addOptionalFields(object, config, true);
            object.put(StringDecoder.decrypt(""),config.getCaption());
            object.put(StringDecoder.decrypt(""),config.getHeading());
            object.put(StringDecoder.decrypt(""),config.getBrand());
            object.put(StringDecoder.decrypt(""),config.getTagName());
            object.put(StringDecoder.decrypt(""),config.getSourceTag());
            object.put(StringDecoder.decrypt(""),config.getHint());
            object.put(StringDecoder.decrypt(""),config.getMethod());
            object.put(StringDecoder.decrypt(""),config.getKind());
            quota = config.getQuota();
            object.put(StringDecoder.decrypt(""),quota);

            // With no quota, both values are reported as 0.
            if(quota == 0){
                object.put(StringDecoder.decrypt(""), 0);
                object.put(StringDecoder.decrypt(""), 0);
            }
            else {
                object.put(StringDecoder.decrypt(""), config.getEcpm());
                object.put(StringDecoder.decrypt(""),config.getRatio());
            }

            // The three caller-supplied values are written after the click, footnote, title,
            // priority and timeout fields, each under its own decoded key.
            object.put(StringDecoder.decrypt(""),config.getClickCount());
            object.put(StringDecoder.decrypt(""),config.getFootnote());
            object.put(StringDecoder.decrypt(""),config.getSecondaryTitle());
            object.put(StringDecoder.decrypt(""),config.getPriority());
            object.put(StringDecoder.decrypt(""),config.getTimeout());
            object.put(StringDecoder.decrypt(""),firstValue);
            object.put(StringDecoder.decrypt(""),secondValue);
            object.put(StringDecoder.decrypt(""),thirdValue);
            object.put(StringDecoder.decrypt(""),config.getAlternateText());
            object.put(StringDecoder.decrypt(""),config.isActive());
            if (!TextUtils.isEmpty(config.getRatioText())) {
                object.put(StringDecoder.decrypt(""),config.getRatioText());
            }
            object.put(StringDecoder.decrypt(""),config.getTagLabel());
            object.put(StringDecoder.decrypt(""),config.getSubLabelRate());
            // A cap or floor value of -1.0 means unset and leaves its key out. The ceiling is
            // written only when positive.
            if (config.getCap() != -1.0D) {
                object.put(StringDecoder.decrypt(""),config.getCap());
            }
            object.put(StringDecoder.decrypt(""),config.getScale());
            object.put(StringDecoder.decrypt(""),config.getCategory());
            object.put(StringDecoder.decrypt(""),config.getVariant());
            if (config.getFloorValue() != -1.0D) {
                object.put(StringDecoder.decrypt(""),config.getFloorValue());
            }
            object.put(StringDecoder.decrypt(""),config.getTitle());
            if (config.getCeiling() > 0) {
                object.put(StringDecoder.decrypt(""),config.getCeiling());
            }
            // The offset set by applyLimits is always written, as 7 or 0 when applyLimits has run.
            object.put(StringDecoder.decrypt(""),config.getOffset());
            if (!TextUtils.isEmpty(config.getNote())) {
                object.put(StringDecoder.decrypt(""),config.getNote());
            }
            if ((config.getItems() != null) && (config.getItems().size() > 0)) {
                object.put(StringDecoder.decrypt(""),config.getItems());
            }
            if ((config.getIds() != null) && (config.getIds().size() > 0)) {
                object.put(StringDecoder.decrypt(""),config.getIds());
            }
            if (!TextUtils.isEmpty(config.getImageUrlText())) {
                object.put(StringDecoder.decrypt(""),config.getImageUrlText());
            }
            object.put(StringDecoder.decrypt(""),config.getDepth());
            object.put(StringDecoder.decrypt(""),config.isEnabled());
            if (!TextUtils.isEmpty(config.getParamString())) {
                object.put(StringDecoder.decrypt(""),config.getParamString());
            }
            if (!TextUtils.isEmpty(config.getLastUpdate())) {
                object.put(StringDecoder.decrypt(""),config.getLastUpdate());
            }
            if (config.getEnabledFlag() != null) {
                object.put(StringDecoder.decrypt(""),config.getEnabledFlag());
            }
            if (config.getPriceBoxed() != null) {
                object.put(StringDecoder.decrypt(""),config.getPriceBoxed());
            }
            // The limit data is written once more through addDeviceFields, then the config's own
            // JSON is merged in last, before the send.
            addDeviceFields(object, config);
            addCommonFields(object, config);
            EventReporter3.getInstance().reportEvent(StringDecoder.decrypt(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports a status event built from the config; does nothing when the config is null.
     */
    public static void reportStatusEvent(AdPositionConfig config, boolean flag, int status) {
        // A null config returns without sending anything.
        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The flag chooses between two decoded values for the same key. The status is written
            // as a string. For example, 3 becomes "3".
            object.put(StringDecoder.decrypt(""),StringDecoder.decrypt(flag ? "" : ""));
            object.put(StringDecoder.decrypt(""), String.valueOf(status));
            object.put(StringDecoder.decrypt(""),config.getCaption());
            object.put(StringDecoder.decrypt(""),config.getHeading());
            object.put(StringDecoder.decrypt(""),config.getEcpm());

            // The first non-empty value among the text value and the alternate text is written. If
            // both are empty, an empty string is written under the same key, so that key is always
            // present.
            if (!TextUtils.isEmpty(config.getTextValue())) {
                object.put(StringDecoder.decrypt(""),config.getTextValue());
            } else if (!TextUtils.isEmpty(config.getAlternateText())) {
                object.put(StringDecoder.decrypt(""),config.getAlternateText());
            } else {
                object.put(StringDecoder.decrypt(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addCommonFields(object, config);
        EventReporter3.getInstance().reportEvent(StringDecoder.decrypt(""), object);
        if(0 > Math.floorDiv(12, 10)){
            System.out.println("no, I am going to eat launch");
        }
    }

    public static final Map<Integer, String> sErrorCodeToText = new HashMap<>();

    /**
     * Reports an error code for a position, with an optional message and event name. A null config
     * returns without sending anything.
     */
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
            // The message and event name are included only when non-empty. The error code is
            // always written.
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
            // A footer of -1 leaves its key out, the same sentinel that reportEventWithExtra uses.
            if (adPositionConfig.getFooter() != -1.0) {
                jObj.put(StringDecoder.decrypt(""), adPositionConfig.getFooter());
            }
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getOrder());
            jObj.put(StringDecoder.decrypt(""), adPositionConfig.getSortIndex());

            addCommonFields(jObj, adPositionConfig);
            addOptionalFields(jObj, adPositionConfig, true);

            getInstance().reportEvent(StringDecoder.decrypt(""), jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sends a key and value pair through reportCustom. That path builds the same payload but never
     * forwards to AnalyticsHub.
     */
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

    /**
     * Reports only the extra fields and timing. A null config returns without sending anything.
     */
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
            getInstance().reportEvent(StringDecoder.decrypt(""),
                    jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds the full payload and passes it to EventReporter4, like reportEvent but without the
     * AnalyticsHub step. JSON errors are swallowed, and then nothing is sent.
     */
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

    /**
     * Builds the event payload. The base parameters come first, then the network type, city and
     * time. The caller's extras are merged next, and three more fields come last, so those three
     * replace any same-named keys from the extras.
     */
    public final JSONObject buildPayload(String eventCode, JSONObject extras) throws JSONException {
        // Copying baseParams into a new JSONObject leaves the shared map unchanged, so every
        // payload starts from the same base.
        JSONObject payload = new JSONObject(baseParams);
        String netWorkType = DeviceInfoHelper.getNetworkType(AppBootstrap.getAppContext());
        payload.put(StringDecoder.decrypt(""), netWorkType);
        WxUserLoginResult wxUserInfo = ServiceManager
                .getService(IUserService.class).getWxUserInfo();
        String city = null;
        if (wxUserInfo != null) {
            city = wxUserInfo.getCurrentCity();
        }
        // When there is no WeChat login result, the city is null. Android's org.json removes a key
        // when put is given a null value, so the payload then has no city key.
        payload.put(StringDecoder.decrypt(""), city);
        // The current time is written in java.sql.Timestamp's text form, in the device's default
        // time zone.
        payload.put(StringDecoder.decrypt(""),
                new Timestamp(System.currentTimeMillis()).toString());
        // The extras go in through the same copy helper that addCommonFields uses. A same-named
        // key can therefore replace a base field or the network, city or time values above.
        DeviceReportHelper.copyJson(extras, payload);

        // Writes a boolean that is true only when the network type equals one decoded value, then
        // the network type again under a second key, then a constant true.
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

    public EventReporter3() {}

    public static void idle(AdPositionConfig config) {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Builds the payload and passes it to EventReporter4.sendRaw, which all static reporters reach
     * through this method. Only JSONException is caught, and in that case nothing is sent.
     */
    public void reportEvent(String eventCode , JSONObject extras) {

        try {

            JSONObject payload = buildPayload(eventCode, extras);


            EventReporter4.getInstance(AppBootstrap.getAppContext()).sendRaw(eventCode, payload);


            // Only the two decoded event codes are also forwarded to AnalyticsHub with the same
            // payload.
            if (eventCode.equals(StringDecoder.decrypt("")) || eventCode.equals(StringDecoder.decrypt(""))) {
                AnalyticsHub.getInstance().track(AppBootstrap.getAppContext(), eventCode, payload);
            }
        } catch (JSONException e) {

        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Collects device and app fields once for the base of every payload and returns them as an
     * unmodifiable map.
     */
    public final Map<String, Object> createBaseParams() {

        Map<String, Object> params = new HashMap<String, Object>();


        params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));


        // A null release string is replaced by a decoded default. The same value then goes under
        // two keys.
        String osVersion = Build.VERSION.RELEASE == null ? StringDecoder.decrypt("") : Build.VERSION.RELEASE;
        params.put(StringDecoder.decrypt(""), osVersion);
        params.put(StringDecoder.decrypt(""), osVersion == null ? StringDecoder.decrypt("") : osVersion);


        // The manufacturer match from DeviceReportHelper is computed twice, once for each of two
        // keys.
        params.put(StringDecoder.decrypt(""), DeviceReportHelper.matchKnownManufacturer());
        params.put(StringDecoder.decrypt(""), DeviceReportHelper.matchKnownManufacturer());

        params.put(StringDecoder.decrypt(""), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty model is replaced by a decoded default. Otherwise the trimmed model goes
        // under two keys.
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        } else {
            params.put(StringDecoder.decrypt(""), model.trim());
            params.put(StringDecoder.decrypt(""), model.trim());
        }

        // Any failure while reading the package info is swallowed. The three version keys are then
        // missing from every payload for the singleton's whole lifetime.
        try {
            PackageManager pm = AppBootstrap.getAppContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(AppBootstrap.getAppContext().getPackageName(), 0);
            params.put(StringDecoder.decrypt(""), packageInfo.versionName);
            params.put(StringDecoder.decrypt(""), packageInfo.versionCode);
            params.put(StringDecoder.decrypt(""), packageInfo.versionName);
        } catch (Exception e) {

        }


        // The display metrics supply the starting width and height, and these remain the values if
        // the window manager step fails.
        DisplayMetrics metrics = AppBootstrap.getAppContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            WindowManager windowManager = (WindowManager) AppBootstrap.getAppContext().getSystemService(StringDecoder.decrypt(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // prefer the real screen size including system decorations
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // DeviceReportHelper picks width or height for each key based on the rotation, which
            // Display.getRotation returns as 0 to 3. The first and third keys get the same choice,
            // and so do the second and fourth.
            params.put(StringDecoder.decrypt(""), DeviceReportHelper.pickUnlessZeroOrTwo(rotation, width, height));
            params.put(StringDecoder.decrypt(""), DeviceReportHelper.pickIfZeroOrTwo(rotation, width, height));
            params.put(StringDecoder.decrypt(""), DeviceReportHelper.pickUnlessZeroOrTwo(rotation, width, height));
            params.put(StringDecoder.decrypt(""), DeviceReportHelper.pickIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            // If any step above throws, the width and height are written unswapped. They may
            // already hold the real size if the failure came after getRealSize.
            params.put(StringDecoder.decrypt(""), width);
            params.put(StringDecoder.decrypt(""), height);
            params.put(StringDecoder.decrypt(""), width);
            params.put(StringDecoder.decrypt(""), height);
        }

        // The user id is read once here, so a user id that changes later is not reflected in
        // baseParams.
        params.put(StringDecoder.decrypt(""), AppBootstrap.getUserId());
        params.put(StringDecoder.decrypt(""), 30006);

        params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        // Wrapping the map as unmodifiable stops later code from changing the shared base
        // parameters. Every payload copies from this map.
        Map<String, Object> result = Collections.unmodifiableMap(params);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

}
