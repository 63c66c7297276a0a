package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Hands a pooled loader's request over to the loader that replaces it (AdLoaderPool). */
public final class ChainHelperHolder {
    private ChainHelperHolder() {
    }

    /** The replacing loader serves the handler the replaced one was loaded for. */
    public static void linkLoaders(AdLoader replaced, AdLoader replacement) {
        if (replaced != null && replacement != null) {
            replacement.adHandler = replaced.getAdHandler();
        }
    }
}
