package unnamed;
import android.os.Build;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

 public class EventReporter3 {

    public static void reportEvent(AdPositionConfig config, int type, String message) {
        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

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

        if (config.getKind().equals(StringDecoder.decrypt(""))
                || config.getKind().equals(StringDecoder.decrypt(""))) {
            if (!StringDecoder.decrypt("").equals(config.getSecondaryTitle())) {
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

        JSONObject jsonObject = new JSONObject();

        try {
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

            if (config.getPriceBoxed() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getPriceBoxed());
            }

            if (!TextUtils.isEmpty(config.getDescription())) {
                jsonObject.put(StringDecoder.decrypt(""), config.getDescription());
            }

            addBasicFields(jsonObject, config, false);
            addCommonFields(jsonObject, config);

            getInstance().trackEvent(StringDecoder.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int counter = 0; counter < 10; counter++) {
        }
    }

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
            if (config.getFooter() != -1) {
                jsonObject.put(StringDecoder.decrypt(""), config.getFooter());
            }
            long timeDiff = config.getGapTime();
            if (timeDiff > 0) {
                jsonObject.put(StringDecoder.decrypt(""), timeDiff);
            }

            jsonObject.put(StringDecoder.decrypt(""), config.isActive());
            if (!TextUtils.isEmpty(config.getRatioText())) {
                jsonObject.put(StringDecoder.decrypt(""), config.getRatioText());
            }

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

            jsonObject.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSecureSettingOn(AppBootstrap.getAppContext()));
            jsonObject.put(StringDecoder.decrypt(""), DeviceInfoHelper.isSecureSettingEnabled(AppBootstrap.getAppContext()));
            jsonObject.put(StringDecoder.decrypt(""), AppEnvironment.getEnvInfo());

            if (config.getPriceBoxed() != null) {
                jsonObject.put(StringDecoder.decrypt(""), config.getPriceBoxed());
            }

            addCommonFields(jsonObject, config);
            addBasicFields(jsonObject, config, true);

            // Success and failure results go to different events
            if (type == 200) {
                getInstance().trackEvent(StringDecoder.decrypt(""), jsonObject);
            } else {
                getInstance().trackEvent(StringDecoder.decrypt(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
