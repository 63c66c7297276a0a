package unnamed;
import android.os.Build;
import android.text.TextUtils;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推广位事件上报
 */
public class EventReporter3 {


    // === 基础参数 ===
    public final Map<String, Object> baseParams = createBaseParams();


    /**
     * 扩展字段
     */
    public static void addExtraFields(AdPositionConfig config, JSONObject jsonObject) {
        // 基础字段
        addBasicFields(config, jsonObject);

        try {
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

            if (!TextUtils.isEmpty(config.getPosId())) {
                jsonObject.put(StringHelper.decrypt(""), config.getMode());
                jsonObject.put(StringHelper.decrypt(""), config.getPosId());
            }

            if (!TextUtils.isEmpty(config.getNote2())) {
                jsonObject.put(StringHelper.decrypt(""), config.getLayer());
                jsonObject.put(StringHelper.decrypt(""), config.getNote2());
            }

            boolean trackingEnabled = TrackingHelper.isActive();
            jsonObject.put(StringHelper.decrypt(""), config.isFlagSix());

            if (trackingEnabled) {
                Double numberValue = TrackingHelper.getDoubleValue();
                if (numberValue != null) {
                    jsonObject.put(StringHelper.decrypt(""), numberValue.doubleValue());
                }
            }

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
        if (config == null) {
            for(int i = 0; i < 10; i++){
            }
            return;
        }
        // 创建JSON对象并添加所有字段
        JSONObject reportJson = new JSONObject();

        try {
            addExtraFields(config, reportJson);

            reportJson.put(StringHelper.decrypt(""), config.getClickCount());
            reportJson.put(StringHelper.decrypt(""), config.getFootnote());
            reportJson.put(StringHelper.decrypt(""), config.getStartTime());
            reportJson.put(StringHelper.decrypt(""), config.getEndTime());
            reportJson.put(StringHelper.decrypt(""), config.getIdleTime());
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

}
