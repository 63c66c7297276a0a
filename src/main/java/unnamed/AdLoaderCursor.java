package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Where a load chain stands: the loader being loaded, where to resume, and the next loader. */
public class AdLoaderCursor {
    public AdLoader loader;
    public AdLoader resumeFrom;
    public AdLoader next;
}
