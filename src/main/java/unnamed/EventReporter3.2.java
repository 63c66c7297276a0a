package unnamed;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static void reportDeviceInfo(final AdPositionConfig config) {
        JSONObject paramsJson = new JSONObject();
        try {
            addBasicFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), config.getBrand());
            paramsJson.put(StringDecoder.decrypt(""), config.getTagName());
            paramsJson.put(StringDecoder.decrypt(""), config.getBase());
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
        addCommonFields(paramsJson, config);
        getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        for (int i = 0; i < 10; i++) {}
    }

    public static void reportSession(final AdPositionConfig config, AdError3 AdError2) {
        if (config == null) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        JSONObject paramsJson = new JSONObject();
        try {
            addExtraFields(config, paramsJson);
            paramsJson.put(StringDecoder.decrypt(""), AdError2.getKey());
            paramsJson.put(StringDecoder.decrypt(""), AdError2.getMessage());
            paramsJson.put(StringDecoder.decrypt(""), config.getStartTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getEndTime());
            paramsJson.put(StringDecoder.decrypt(""), config.getIdleTime());
            addCommonFields(paramsJson, config);
            getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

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

    public static void reportSummary(AdPositionConfig config) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put(StringDecoder.decrypt(""), config.getTitle());
            paramsJson.put(StringDecoder.decrypt(""), config.getSlot());
            paramsJson.put(StringDecoder.decrypt(""), AdConfigManager.getConfig().getChannel());
            paramsJson.put(StringDecoder.decrypt(""), AppBootstrap.getCurrentUser().getFlagOne());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addCommonFields(paramsJson, config);
        getInstance().reportEvent(StringDecoder.decrypt(""), paramsJson);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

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

}
