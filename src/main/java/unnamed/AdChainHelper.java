package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The bidding notices after a chain picked the loader to show among its head and the pools' loaders (AdLoaderSelector). */
public final class AdChainHelper {
    private AdChainHelper() {
    }

    /** The winner hears of the runner-up; a head passed over hears of the winner. */
    public static void link(AdLoader winner, AdLoader head, AdLoader runnerUp) {
        if (winner == null) {
            return;
        }
        winner.onWin(runnerUp);
        if (head != null && head != winner) {
            head.onLose(winner);
        }
    }
}
