/*
 * Sends three int values as named parameters on one request to a built URL and passes the response
 * to the caller's callback.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

public class RequestDispatcher {
    public static void sendParams(int event, int e, int js, IResponse s){
        ApiClient.request(RequestPayloadBuilder.buildUrl(StringDecoder.s("")))
                .addParam(StringDecoder.s(""), event)
                .addParam(StringDecoder.s(""), e)
                .addParam(StringDecoder.s(""), js)
                .request(s);
    }
}
