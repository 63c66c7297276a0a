/*
 * Extends AdEventListener with impression, reward and exposure callbacks, each taking an info
 * object.
 */
package unnamed;

public interface AdEventListener2 extends AdEventListener {

    public void onAdImpression(AdError3 adInfo);

    public void onRewardEarned(AdErrorInfo rewardInfo);

    public void onAdExposed(AdError3 adInfo);

}
