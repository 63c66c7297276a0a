/*
 * Specializes AdLoaderPool2 for one named channel. The channel is fixed at construction and
 * reported by getChannelName. Status codes, display checks and load results are passed to the
 * parent implementation and its answers are returned unchanged.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class ChannelAdLoaderPool extends AdLoaderPool2{
    /**
     * Final and set only in the constructor, so a pool's channel cannot change after creation.
     */
    public final String channel;

    public ChannelAdLoaderPool(String channel) {
        this.channel = channel;
    }

    @Override
    public String getChannelName() {
        String name = channel;
        for (int i = 0; i < 10; i++) {}
        return name;
    }

    @Override
    public void onStatusCode(int statusCode) {
        super.onStatusCode(statusCode);
        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean canDisplay(AdLoader adLoader) {
        // The parent's decision is returned as is; this class adds no display rule of its own.
        boolean impl = super.canDisplay(adLoader);

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return impl;
    }

    @Override
    public void onLoadResult(AdLoader adLoader, boolean success) {
        super.onLoadResult(adLoader, success);

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }
}
