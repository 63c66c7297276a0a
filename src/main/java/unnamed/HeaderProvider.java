package unnamed;

import android.content.Context;

import android.os.SystemClock;

import com.android.volley.ClientError;
import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The Volley queue of the app's SDK clients. Its network (OkHttp, as ApiClient) puts the app host in front
 * of a url without one (the clients' hosts are hidden strings, i.e. "") and leaves out headers without a name
 * (hidden names, which no HTTP server takes).
 */
public class HeaderProvider {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    private static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new OkHttpNetwork());
            queue.start();
        }
        return queue;
    }

    public static RequestQueue buildHeaders(Context context) {
        return getRequestQueue(context);
    }

    /** Sends a request with OkHttp; an answer of HTTP 4xx/5xx is a ClientError/ServerError, as Volley's own. */
    static class OkHttpNetwork implements Network {
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            long start = SystemClock.elapsedRealtime();
            String url = request.getUrl();
            try {
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                        .url(url.contains("://") ? url : RequestPayloadBuilder.buildUrl(url));
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    if (!header.getKey().isEmpty()) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
                byte[] body = request.getBody();
                int method = request.getMethod();
                String name = method < 0 ? (body == null ? "GET" : "POST") : METHODS[method];
                if (body == null && (name.equals("POST") || name.equals("PUT") || name.equals("PATCH"))) {
                    body = new byte[0];
                }
                builder.method(name, body == null ? null
                        : RequestBody.create(body, MediaType.parse(request.getBodyContentType())));
                try (Response response = client.newCall(builder.build()).execute()) {
                    List<Header> headers = new ArrayList<>();
                    for (int i = 0; i < response.headers().size(); i++) {
                        headers.add(new Header(response.headers().name(i), response.headers().value(i)));
                    }
                    NetworkResponse answer = new NetworkResponse(response.code(), response.body().bytes(), false,
                            SystemClock.elapsedRealtime() - start, headers);
                    if (response.code() >= 500) {
                        throw new ServerError(answer);
                    } else if (response.code() >= 400) {
                        throw new ClientError(answer);
                    }
                    return answer;
                }
            } catch (IOException e) {
                throw new NoConnectionError(e);
            } catch (IllegalArgumentException e) {
                throw new VolleyError(e);
            }
        }
    }
}
