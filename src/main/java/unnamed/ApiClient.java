package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.blizzard.tool.network.response.IResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's server requests: a url, its params (in order) or a JSON body, and the common payload in the
 * "phead" header. The answer {code, msg, data} reaches the callback on the main thread: data parsed into
 * the callback's type, or onFailure with the server's code.
 */
public class ApiClient implements ParamBundle {
    private static final int CODE_OK = 200;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final boolean get;
    private final List<String[]> params = new ArrayList<>();

    private ApiClient(String url, boolean get) {
        this.url = url;
        this.get = get;
    }

    public static ParamBundle service(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle request(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle post(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle get(String url) {
        return new ApiClient(url, true);
    }

    public static ParamBundle send(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle createBundle(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle newBundle(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle newRequest(String url) {
        return new ApiClient(url, false);
    }

    public static ParamBundle create(String url) {
        return new ApiClient(url, false);
    }

    @Override
    public ParamBundle addParam(String key, Object value) {
        params.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    @Override
    public <T> ApiResult2 execute(IResponse<T> response) {
        RequestBody body = null;
        if (!get) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1]);
            }
            body = form.build();
        }
        return call(body, response);
    }

    @Override
    public <T> ApiResult2 executeWith(RequestKey params, IResponse<T> response) {
        return call(RequestBody.create(String.valueOf(params.json), JSON_TYPE), response);
    }

    private <T> ApiResult2 call(RequestBody body, IResponse<T> response) {
        Request request;
        try {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            if (!(body instanceof FormBody)) {
                for (String[] param : params) {
                    httpUrl.addQueryParameter(param[0], param[1]);
                }
            }
            request = new Request.Builder()
                    .url(httpUrl.build())
                    .header("phead", URLEncoder.encode(
                            RequestPayloadBuilder.buildPayload(AppBootstrap.getAppContext()).toString(), "UTF-8"))
                    .method(get ? "GET" : "POST", body)
                    .build();
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            deliver(response, null, "-1", String.valueOf(e.getMessage()));
            return new ApiResult2(null);
        }
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(response, null, "-1", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response answer) throws IOException {
                String text = answer.body().string();
                if (!answer.isSuccessful()) {
                    deliver(response, null, String.valueOf(answer.code()), errorMessage(text, answer.message()));
                    return;
                }
                T data;
                try {
                    JSONObject json = JSON.parseObject(text);
                    int code = json.getIntValue("code");
                    if (code != CODE_OK) {
                        deliver(response, null, String.valueOf(code), json.getString("msg"));
                        return;
                    }
                    data = json.getObject("data", resultType(response));
                } catch (RuntimeException e) {
                    deliver(response, null, "-2", String.valueOf(e.getMessage()));
                    return;
                }
                deliver(response, data, null, null);
            }
        });
        return new ApiResult2(call);
    }

    private static String errorMessage(String text, String fallback) {
        try {
            return JSON.parseObject(text).getString("msg");
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The T of the callback's IResponse&lt;T&gt;, read from its class. */
    private static Type resultType(IResponse<?> response) {
        for (Class<?> type = response.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType
                        && ((ParameterizedType) face).getRawType() == IResponse.class) {
                    return plain(((ParameterizedType) face).getActualTypeArguments()[0]);
                }
            }
        }
        return Object.class;
    }

    /** The type without wildcards (Kotlin writes List&lt;? extends E&gt;), which fastjson can build. */
    private static Type plain(Type type) {
        if (type instanceof WildcardType) {
            return plain(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = plain(arguments[i]);
            }
            return new ParameterizedTypeImpl(arguments, parameterized.getOwnerType(), parameterized.getRawType());
        }
        return type;
    }

    private static <T> void deliver(IResponse<T> response, T data, String code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) {
                response.onSuccess(data);
            } else {
                response.onFailure(code, msg);
            }
        });
    }
}
