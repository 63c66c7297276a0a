package unnamed;

import android.content.Context;

public class AdLoaderFactory {

    public static FeedAdLoader createAdLoader(Context context) {
        return new BaiduFeedLoader2(context);
    }
}
