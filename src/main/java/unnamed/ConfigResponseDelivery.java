/*
 * Sends asynchronous requests for configuration data (plaque configs, guide rewards and main tabs)
 * and hands each result to the caller's IResponse callback. Every method builds its endpoint by
 * passing a decrypted path to RequestPayloadBuilder.buildUrl, gets a service from ApiClient and
 * enqueues the call, so nothing is returned and results arrive later through the callback.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.main.bean.TablePlaqueConfigBean;

import java.util.List;

public class ConfigResponseDelivery {

    public static void deliverPlaqueConfigs(IResponse<List<TablePlaqueConfigBean>> callback) {
        ApiClient.service(RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")))
                .enqueue(callback);
    }

    public static void deliverGuideReward(IResponse<GuideRewardInfo> callback) {
        ApiClient.service(RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")))
                .enqueue(callback);
    }

    public static void deliverGuideRewardRetry(IResponse<GuideRewardInfo> callback) {
        ApiClient.service(RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")))
                .enqueue(callback);
    }

    public static void deliverMainTabs(IResponse<List<MainTabBean>> callback) {
        ApiClient.service(RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")))
                .enqueue(callback);
    }
}
