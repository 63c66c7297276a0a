package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Ties an ad view to its host: when the host leaves the window the view is released; show/hide are ViewUtils3's. */
public class ViewUtils {
    public static void attachAndRelease(ViewGroup host, View adView, Runnable release) {
        host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                host.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }

    public static void show(View view) {
        ViewUtils3.show(view);
    }

    public static void hide(View view) {
        ViewUtils3.hide(view);
    }

    public static void removeFromParent(View view) {
        ViewUtils2.removeFromParent(view);
    }

    public static void bindView(ViewGroup host, View adView, Runnable release) {
        attachAndRelease(host, adView, release);
    }
}
