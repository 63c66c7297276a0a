/*
 * Keeps one process-wide requester that holds the application context. requestProductInfo builds a
 * URL from decoded string pieces, the device ID encrypted through CryptoHelper and the product ID
 * from AppConfig2, then sends it with ApiClient. The outcome arrives through the IResponse
 * callbacks. Exceptions thrown while building or sending the request are printed and not rethrown.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

public class ProductRequester {

    public static ProductRequester instance;
    public Context appContext;

    public static ProductRequester getInstance(Context appContext) {
        // Checks once without the class lock and again inside it, so concurrent first calls create
        // only one requester; the context passed on any later call is ignored.
        if (instance == null) {
            synchronized (ProductRequester.class) {
                if (instance == null) {
                    instance = new ProductRequester(appContext);
                }
            }
        }
        return instance;
    }

    public ProductRequester(Context applicationContext) {
        // Keeps the application context instead of the given one, so the singleton does not hold
        // onto a short-lived context such as an Activity.
        this.appContext = applicationContext.getApplicationContext();
    }

    public void requestProductInfo() {
        try {
            // 用设备 ID 和产品 ID 拼接请求地址
                String interUrl = UrlHelper.buildUrl(StringDecoder.decrypt("")) + StringDecoder.decrypt("") + CryptoHelper.getInstance()
                        .encrypt(DeviceIdProvider2.getDeviceId(appContext), StringDecoder.decrypt("")) + StringDecoder.decrypt("")+ AppConfig2.getInstance().getConfig().getPrdId();

                // The response is delivered to the callbacks below: onFailure receives an error
                // code and a message, and onSuccess receives the parsed data.
                ApiClient.send(interUrl)
                        .request(new IResponse<Object>() {
                            @Override
                            public void onFailure(String code, String handleResult) {
                                String hint = StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + handleResult;
                            }

                            @Override
                            public void onSuccess(Object data) {
                                StringDecoder.decrypt("");
                            }
                        });
        } catch (Exception e) {
            // Covers exceptions from URL building, encryption and sending, so a caller of
            // requestProductInfo gets no exception and no return value signalling failure.
            e.printStackTrace();
        }
    }
}
