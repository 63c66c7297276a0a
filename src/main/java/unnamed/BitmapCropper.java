/*
 * Crops a bitmap around its centre to the largest rectangle whose aspect ratio matches the
 * device's full screen size, read from WindowManager. It returns a new bitmap, or null if
 * createBitmap rejects the rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

/**
 * 按屏幕宽高比居中裁剪图片
 */
public class BitmapCropper {

    public static Bitmap centerCrop(Context context, Bitmap bitmap){
        float bitmapWidth = (float)bitmap.getWidth();
        float bitmapHeight = (float)bitmap.getHeight();
        float screenWidth = (float)getScreenWidth(context);
        float screenHeight = (float)getScreenHeight(context);
        float left = 0;
        float top = 0;
        float width = 0;
        float height = 0;
        // Landscape example: 1920x1080 gives a rate of about 1.778; a 1000x1000 bitmap takes the
        // else branch, giving width 1000, height 562.5 and top 218.75.
        if(screenWidth > screenHeight){
            float screenRate = screenWidth / screenHeight;
            if(!(bitmapHeight > bitmapWidth / screenRate)){
                height = bitmapHeight;
                width = bitmapHeight * screenRate;
                left = (bitmapWidth - width) / 2;
            }else {
                width = bitmapWidth;
                height = bitmapWidth / screenRate;
                top = (bitmapHeight - height) / 2;
            }
        }else if(screenWidth < screenHeight){
            // Portrait example: 1080x1920 with a 500x2000 bitmap fails the test (500 is not
            // greater than 1125), so width is 500, height about 888.9 and top about 555.6.
            float screenRate = screenHeight / screenWidth;
            if(bitmapWidth > bitmapHeight / screenRate){
                height = bitmapHeight;
                width = bitmapHeight / screenRate;
                left = (bitmapWidth - width) / 2;
            }else {
                width = bitmapWidth;
                height = bitmapWidth * screenRate;
                top = (bitmapHeight - height) / 2;
            }
        }else {
            if(bitmapWidth > bitmapHeight){
                width = bitmapHeight;
                height = bitmapHeight;
                left = (bitmapWidth - bitmapHeight)/2;
            }else {
                width = bitmapWidth;
                height = bitmapWidth;
                top = (bitmapHeight - bitmapWidth)/2;
            }
        }
        try {
            // The int casts truncate left, top, width and height, for example 218.75 to 218.
            // Out-of-range values throw here and are caught below.
            Bitmap crop = Bitmap.createBitmap(bitmap, (int)left, (int)top, (int)width, (int)height, null, false);
            return crop;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        // From API 17, getRealSize includes areas such as the navigation bar; the older getSize
        // excludes them.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

}
