/*
 * Checks whether a chain of ad loaders linked through getNextLoader loops back on itself. It
 * returns a linked pair inside the loop, so callers can break or inspect the cycle without walking
 * the chain forever.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class LoaderChainUtil {

    // Walks the chain with a slow and a fast pointer; returns the pair of loaders where
    // they meet, or null when the chain ends first.
    public static AdLoader[] findLoaderChain(AdLoader head) {
        // An empty chain, or a lone loader with no successor, cannot loop.
        if (head == null || head.getNextLoader() == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        AdLoader slow = head;
        AdLoader nextSlow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();

        while (true) {
            AdLoader previous = slow;
            slow = nextSlow;
            // Reaching a null link means the chain ends, so there is no cycle.
            if (fast == null || fast.getNextLoader() == null) {
                break;
            }
            if (fast.getNextLoader() != slow && fast != slow) {
                nextSlow = slow.getNextLoader();
                fast = fast.getNextLoader().getNextLoader();
                continue;
            }
            // In both returned pairs the first loader links directly to the second. For example,
            // A→B→C→B gives {C, B} on the first pass.
            if (fast.getNextLoader() == slow) {
                AdLoader[] loaderChain = {fast, slow};
                for (int i = 0; i < 10; i++) {

                }
                return loaderChain;
            }
            // The pointers met; previous links to slow because nextSlow was read from it.
            AdLoader[] loaderChain = {previous, slow};
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return loaderChain;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }
}
