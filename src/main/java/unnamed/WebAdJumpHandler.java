/*
 * Reads a JSON launch instruction and, when its type field matches the expected value and it
 * carries a nested parameter object, copies those parameters into Intent extras and starts
 * XYWebActivity in a new task. handleLaunch returns true only once startActivity has returned
 * without throwing. Malformed JSON, a failed lookup or a failed launch is caught and printed,
 * which gives false. AdPathHelper builds an ad path from the page URL and the third-party log
 * fields, and AdIntentHelper adds further settings before launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdPath;
import com.xiang.yun.major.adcore.web.XYWebActivity;

import org.json.JSONObject;

public class WebAdJumpHandler extends AbstractAdHandler {

    @Override
    public boolean handleLaunch(Context context, String jsonStr) {

        // Starts false, so any early exit or caught exception leads to the false return below.
        boolean handle = false;
        try {
            // The JSONObject constructor throws JSONException on malformed or null text, and the
            // catch block below handles it.
            JSONObject jsonObject = new JSONObject(jsonStr);
            String type = jsonObject.optString(StringDecoder.decrypt(""));
            JSONObject webParams = jsonObject.optJSONObject(StringDecoder.decrypt(""));
            // All three conditions must hold; otherwise no Intent is built and the method returns
            // false.
            if (!TextUtils.isEmpty(type)
                    && type.equals(StringDecoder.decrypt(""))
                    && webParams != null) {
                // optInt gives 0 when the key is missing or not numeric.
                int laassssstcaalll = webParams.optInt(StringDecoder.decrypt(""));
                Intent intentWeb = new Intent();
                intentWeb.putExtra(StringDecoder.decrypt(""), laassssstcaalll);
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                String uurrrl = webParams.optString(StringDecoder.decrypt(""));
                intentWeb.putExtra(StringDecoder.decrypt(""), uurrrl);
                // The second optBoolean argument is the value used when the key is absent or not
                // convertible, so these extras default to true or false per field.
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), true));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), false));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), false));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), false));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), false));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), false));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), true));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), false));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optString(StringDecoder.decrypt("")));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), true));
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt(""), true));
                String thirdLogUrl = webParams.optString(StringDecoder.decrypt(""));
                String thirdLogUUid = webParams.optString(StringDecoder.decrypt(""));
                intentWeb.putExtra(StringDecoder.decrypt(""), thirdLogUrl);
                intentWeb.putExtra(StringDecoder.decrypt(""), thirdLogUUid);
                // The log URL and UUID are stored both as separate extras and inside XYAdPath,
                // which resolvePath combines with the page URL.
                XYAdPath xyAdPath = new XYAdPath(thirdLogUrl, thirdLogUUid);
                String adPath = AdPathHelper.resolvePath(uurrrl, xyAdPath);
                intentWeb.putExtra(StringDecoder.decrypt(""), adPath);
                // Needed because context may not be an Activity; without this flag such a launch
                // throws, which the catch turns into false.
                intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With no default argument, optBoolean gives false when the key is missing.
                intentWeb.putExtra(StringDecoder.decrypt(""), webParams.optBoolean(StringDecoder.decrypt("")));
                // Runs after the explicit extras, so where it writes an existing key, its value
                // replaces the earlier one.
                AdIntentHelper.applyConfig(intentWeb, webParams);
                AdIntentHelper.putString(intentWeb, StringDecoder.decrypt(""), uurrrl);

                intentWeb.setClass(context, XYWebActivity.class);
                context.startActivity(intentWeb);
                // Set only after startActivity returned normally.
                handle = true;
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers only see the boolean result.
            e.printStackTrace();
        }

        if (handle) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }
}
