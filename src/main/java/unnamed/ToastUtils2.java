/*
 * Builds toasts on the application context from Utils.getApp(): one long guide toast set up in a
 * static initializer, and centred toasts inflated from a layout with the given text. Exceptions
 * are printed and swallowed, so a failure shows nothing instead of crashing.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.eltaria.callmodule.R;
import com.test.rommatch.view.GuideToastView;

public class ToastUtils2 {
    public static Toast guideToast;

    static {
        // If construction fails, guideToast may stay null or half set up.
        try {
            guideToast = new Toast(Utils.getApp());
            guideToast.setView(new GuideToastView(Utils.getApp()));
            guideToast.setDuration(Toast.LENGTH_LONG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(CharSequence text, int duration) {
        try {
            //Toast的初始化
            View rootView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_mine_sync, null);
            TextView tv = (TextView) rootView.findViewById(R.id.tv_message);
            tv.setText(text);
            // Each call makes a new Toast, so several can be pending at once.
            Toast toast = new Toast(Utils.getApp());
            //获取屏幕高度
            WindowManager wm = (WindowManager) Utils.getApp().getSystemService(StringDecoder.decrypt(""));
            wm.getDefaultDisplay().getHeight();
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setView(rootView);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showShortToast(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static Toast makeText(android.content.Context context, CharSequence text, int duration) {
        // Plain pass-through to Toast.makeText; the caller must show the returned toast.
        return Toast.makeText(context, text, duration);
    }
}
