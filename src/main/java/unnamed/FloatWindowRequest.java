/*
 * Issues a request to a built URL and delivers the FloatWindowABBean result to the caller's
 * callback.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

public class FloatWindowRequest {
    public static void requestFloatWindowAb(IResponse<FloatWindowABBean> response) {
        ApiClient.request(RequestPayloadBuilder.buildUrl(StringDecoder.s("")))
                .request(response);
    }
}
