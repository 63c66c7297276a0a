/*
 * Shows a custom permission-hint toast placed relative to a given screen rectangle. init builds
 * the Toast and inflates its layout once. show positions and displays it with a message chosen by
 * permission type. cancel only hides it, while release also drops the toast and view so that a
 * later init rebuilds them; until init succeeds, show does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;

public class ToastHelper implements ToastController {
    public TextView tipsView;
    public Toast toast;
    public View contentView;

    /**
     * Does nothing when already initialized or when context is null. Duration 1 is
     * Toast.LENGTH_LONG.
     */
    @Override
    public void init(Context context) {
        if (this.toast != null) {
            return;
        }
        if (context == null) {
            return;
        }
        this.toast = new Toast(context);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.permission_toast_layout, null);
        this.toast.setView(this.contentView);
        this.tipsView = (TextView) this.contentView.findViewById(R.id.tips_textview);
        this.toast.setDuration(1);
    }

    /**
     * Maps a permission type code to a string resource. Any code other than 1, 2, 3, 10, 31, 32 or
     * 100 gives -1, and show then keeps the current text.
     */
    public static int getMessageResId(int type) {
        switch (type) {
            case 1:
                return R.string.float_window_desc;
            case 2:
                return R.string.notification;
            case 3:
                return R.string.auto_start;
            default:
                switch (type) {
                    case 10:
                        return R.string.allow_notification;
                    case 31:
                        return R.string.write_settings;
                    case 32:
                        return R.string.lock_screen_display;
                    case 100:
                        return R.string.bg_start_activity;
                    default:
                        return -1;
                }
        }
    }

    @Override
    public void show(Rect rect, int type) {
        if (rect == null) {
            return;
        }
        Toast toast = this.toast;
        if (toast == null) {
            return;
        }
        // Gravity 16 is Gravity.CENTER_VERTICAL, so the y offset is measured from screen centre.
        // With screen height 2000 and rect.bottom 1300, the offset is -(1000 - 1300) = 300, which
        // puts the toast 300 px below centre.
        toast.setGravity(16, 0, -((ScreenUtils2.getScreenHeight() / 2) - rect.bottom));
        this.toast.show();
        // The text is set after show(), and an unknown type leaves the previous text in place.
        if (this.tipsView != null) {
            int msgResId = getMessageResId(type);
            if (msgResId != -1) {
                this.tipsView.setText(Html.fromHtml(this.contentView.getContext().getString(msgResId)));
            }
        }
    }

    @Override
    public void cancel() {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Unlike cancel, this clears toast and contentView so that the next init creates fresh ones.
     * tipsView stays set until that init replaces it.
     */
    @Override
    public void release() {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
            this.toast = null;
            this.contentView = null;
        }
    }
}
