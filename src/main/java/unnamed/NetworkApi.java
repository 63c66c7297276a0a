package unnamed;

import com.blizzard.tool.network.response.IResponse;

/** Sends the referrer that opened the app (ReferrerHelper) to the server (the setting host), as the form value referrer. */
public class NetworkApi {
    private static final NetworkApi INSTANCE = new NetworkApi();

    public static NetworkApi getInstance() {
        return INSTANCE;
    }

    public void sendToken(String referrer) {
        ApiClient.post(AppConfig2.setting("host")).addParam("referrer", referrer).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
