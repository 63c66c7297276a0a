/*
 * Implements the ad SDK's download listener callbacks for the download lifecycle, from idle
 * through install. The constructor takes an AdLoader but stores nothing, so no callback can reach
 * a loader.
 */
package unnamed;

import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdDownloadListener implements TTAppDownloadListener {


    public AdDownloadListener(AdLoader mAdLoader)
    {
    }


    @Override
    public void onIdle() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (System.currentTimeMillis() < 64 * 1024 * 1024)
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        StringDecoder.decrypt("");
        // String concatenation turns a null fileName or appName into the text "null" instead of
        // throwing.
        String packageName = fileName + StringDecoder.decrypt("") + appName;
        for (int i = 0; i < 10; i++)
        {
        }

    }
}
