package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    /**
     * Builds a stats payload from the config and the three given values and reports it.
     */
    public static void reportSessionStats(AdPositionConfig config, long firstValue, long secondValue, long thirdValue)
    {
        int quota;
        JSONObject object;

        object = new JSONObject();
        try {
            addBasicFields(config, object);
            addCoreFields(object, config, true);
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
        if (config == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decrypt(""),StringDecoder.decrypt(flag ? "" : ""));
            object.put(StringDecoder.decrypt(""), String.valueOf(status));
            object.put(StringDecoder.decrypt(""),config.getCaption());
            object.put(StringDecoder.decrypt(""),config.getHeading());
            object.put(StringDecoder.decrypt(""),config.getEcpm());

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
}
