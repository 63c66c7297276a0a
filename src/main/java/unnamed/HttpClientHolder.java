package unnamed;

import okhttp3.OkHttpClient;

/** The OkHttp client the file downloads share. */
public class HttpClientHolder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
