package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The pool of loaders kept by ad position (ChainPipelineImpl): the best two, or the best one, for a position's key. */
public interface ChainPipeline extends AdLoaderRegistry2 {
    AdLoader[] pickPositionLoaders(String positionKey, @Nullable AdLoader current, boolean checkExpired);

    AdLoader pickPositionLoader(String positionKey, @Nullable AdLoader current, boolean checkExpired, boolean strict);
}
