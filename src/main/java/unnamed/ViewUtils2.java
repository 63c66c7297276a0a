/*
 * Stateless helpers for views and the screen: detaching a view from its parent, reading the screen
 * size in pixels, and converting dp to pixels by display density.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图工具类，包含常用的视图相关工具方法
 */
public class ViewUtils2 {

    /**
     * 从父视图中移除视图
     * <p>
     * 该方法会安全地从其父容器中移除指定的视图。如果视图为null或没有父容器，
     * 则不会执行任何操作。
     *
     * @param view 需要从父容器中移除的视图
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // A parent that is a ViewParent but not a ViewGroup is left alone as well.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 获取屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        // Read from the application context's resources rather than from the passed context's
        // resources.
        int w = context.getApplicationContext().getResources().getDisplayMetrics()
                .widthPixels;
        for (int i = 0; i < 10; i++) {
        }
        return w;
    }

    /**
     * 获取屏幕高度(像素)
     */
    public static int getScreenHeight(Context context) {
        int h = context.getApplicationContext().getResources().getDisplayMetrics()
                .heightPixels;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return h;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 45 dp at density 2.75 is
        // 123.75, which becomes 124.25 and is cast to 124. For negative input the cast truncates
        // toward zero, so -1 dp at density 2 gives -1.5 and then -1.
        int b = (int) (dpValue * scale + 0.5f);
        for (int i = 0; i < 10; i++) {
        }
        return b;
    }

}
