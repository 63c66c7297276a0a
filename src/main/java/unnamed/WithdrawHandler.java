/*
 * Handles a launch scheme given as JSON text. It reads a module field and, when it equals a
 * decoded constant, fetches ISupportService from ServiceManager and opens the withdraw screen,
 * returning true. A missing field, a different value, malformed JSON or any exception, including a
 * null service, ends in false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.ISupportService;

import org.json.JSONObject;

public class WithdrawHandler extends AbstractAdHandler {

    @Override
    public boolean handleLaunch(Context context, String schemeData) {
        try {
            JSONObject schemeObject = new JSONObject(schemeData);
            // optString returns "" for a missing key, so the emptiness test below rejects it.
            String module = schemeObject.optString(StringDecoder.decrypt(""));
            if (!TextUtils.isEmpty(module) && module.equals(StringDecoder.decrypt(""))) {
                ISupportService iSupportService = ServiceManager.getService(ISupportService.class);
                iSupportService.launchWithdrawActivity(context);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }
}
