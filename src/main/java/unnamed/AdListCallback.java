package unnamed;

import java.util.List;

/** Gives a pool its ad list, and is told when the pool is done (AbstractAdPool). */
public interface AdListCallback {
    void requestAds(ResultCallback3<List> callback);

    void track(String position, String tag);
}
