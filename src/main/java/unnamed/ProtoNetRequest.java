/*
 * Builds and sends protobuf requests through Volley. A ProtoRequestBuilder collects the request
 * body (defaultMessage), the response prototype (message) and the raw flag, and buildNetRequest
 * wraps them in a ProtoNetRequest. buildRequest then turns that into a ProtobufByteRequest, which
 * sends the body's serialized bytes and keeps the reply as plain bytes. On delivery the bytes are
 * parsed either straight into the prototype's type or out of a NetProtobuf.Response envelope,
 * whose code picks success or a StarbabaServerError. Results end in handleResponse or handleError,
 * which hand them to the inherited destroyed and errorListener callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A protobuf flavour of NetRequestBase, built only through ProtoRequestBuilder, so its three
 * fields are fixed for the life of the request.
 */
public class ProtoNetRequest<T extends Message> extends NetRequestBase<ProtoNetRequest<T>, T> {
    /**
     * Prototype for the response: buildRequest passes it to ProtobufByteRequest only so that its
     * type can be used to parse the reply.
     */
    public final T message;
    /**
     * Request payload: buildRequest passes it as the HTTP body, and it is serialized with
     * toByteArray when Volley asks for the body.
     */
    public final Message defaultMessage;
    /**
     * When true, the reply bytes are parsed directly as the response type, with no
     * NetProtobuf.Response envelope.
     */
    public boolean raw;

    /**
     * Creates a new Protobuf request from the given builder.
     *
     */
    @SuppressWarnings("unchecked")
    public ProtoNetRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        // The builder state is read through the static getters, which take a raw
        // ProtoRequestBuilder, so the message needs the unchecked cast below.
        this.defaultMessage = ProtoRequestBuilder.getDefaultMessage(builder);
        this.message = (T) ProtoRequestBuilder.getMessage(builder);
        this.raw = ProtoRequestBuilder.isRaw(builder);
        // Resets the inherited adLoaders field to 0 for every new request.
        adLoaders = 0;
    }

    /**
     * 网络请求builder
     *
     * @param context  context
     * @param message  请求实体
     * @param <T>      请求protobuf泛型。
     * @return 请求builder
     */
    @SuppressWarnings("unchecked")
    public static <T extends Message> ProtoNetRequest.ProtoRequestBuilder<T> create(final Context context, final T message) {
        // Takes the queue from HeaderProvider for the given context and sets message as the
        // response prototype. The caller still sets the body with setDefaultMessage, and may call
        // enableRaw, before building.
        return ProtoRequestBuilder.withMessage(new ProtoNetRequest.ProtoRequestBuilder<T>(context, HeaderProvider.getRequestQueue(context)), message);
    }

    private void handleResponse(final String serviceName, final T instance) {
        // 调试模式下拼接响应日志
        if (DebugFlags.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(method);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(adLoadingMap);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(defaultMessage != null ? JsonFormat.printToString(defaultMessage) : "");
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(serviceName);
            if (instance != null
                    && !instance.getClass().getSimpleName().equals(StringDecoder.decrypt(""))
                    && !instance.getClass().getSimpleName().equals(StringDecoder.decrypt(""))) {
                sb.append(StringDecoder.decrypt(""));
                sb.append(StringDecoder.decrypt("")).append(JsonFormat.printToString(instance));
            } else {
                sb.append(StringDecoder.decrypt(""));
                sb.append(StringDecoder.decrypt(""));
            }
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
        }

        // Success path: the parsed response goes to the inherited destroyed listener. If that
        // listener is null, the result is dropped silently.
        if (destroyed != null) {
            destroyed.onResponse(instance);
        }
    }

    private void handleError(final String serviceName, VolleyError error) {
        // 调试模式下拼接错误日志
        if (DebugFlags.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(method);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(adLoadingMap);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(defaultMessage != null ? JsonFormat.printToString(defaultMessage) : "");
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(serviceName);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(error != null ? error.getMessage() : "");
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
        }

        // Failure path for parse errors, server errors with a nonzero code and Volley network
        // errors alike. If errorListener is null, the error is dropped.
        if (errorListener != null)
            errorListener.onErrorResponse(error);
    }

    @Override
    public Request<?> buildRequest(final String serviceName, final JSONObject properties) {
        // Both lambdas capture serviceName, so the shared handlers know which call a result
        // belongs to.
        final Response.Listener<T> fnSuccessReaction = response -> handleResponse(serviceName, response);
        final Response.ErrorListener fnErrorReaction = error -> handleError(serviceName, error);

        // The arguments map by position: adLoadingMap becomes the URL, serviceName the single
        // header value, defaultMessage the body, and message the response prototype.
        ProtobufByteRequest<T> request = new ProtobufByteRequest<>(
                method,
                adLoadingMap,
                serviceName,
                defaultMessage,
                message,
                raw,
                fnSuccessReaction,
                fnErrorReaction);

        // A retry policy set on the request wins. Otherwise Volley's DefaultRetryPolicy(10000, 1,
        // 1f) allows one retry: the first try times out after 10000 ms, and the multiplier of 1
        // raises the retry's timeout to 20000 ms.
        if (adReady != null) {
            request.setRetryPolicy(adReady);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }

        // 调试模式下拼接请求日志
        if (DebugFlags.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(method);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(adLoadingMap);
            if (bannerHostRef != null) {
                sb.append(StringDecoder.decrypt(""));
                sb.append(StringDecoder.decrypt("")).append(bannerHostRef.toString());
            } else {
                sb.append(StringDecoder.decrypt(""));
                sb.append(StringDecoder.decrypt(""));
                sb.append(defaultMessage != null ? JsonFormat.printToString(defaultMessage) : "");
            }
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt("")).append(serviceName);
            sb.append(StringDecoder.decrypt(""));
            sb.append(StringDecoder.decrypt(""));
        }

        // The request is returned, not queued; adding it to a RequestQueue is left to the caller.
        return request;
    }


    /**
     * The builder
     */
    public static class ProtoRequestBuilder<T extends Message> extends Builder {
        public Message defaultMessage;

        public T message;

        // if raw is enabled, all response from server will be treat as real target protobuf type.
        public boolean raw = false;

        public ProtoRequestBuilder(final Context context, final RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static, raw-typed accessors used by the ProtoNetRequest constructor to read the builder
         * state.
         */
        public static Message getMessage(ProtoRequestBuilder builder) {
            return builder.message;
        }

        public static boolean isRaw(ProtoRequestBuilder builder) {
            return builder.raw;
        }

        public static Message getDefaultMessage(ProtoRequestBuilder builder) {
            return builder.defaultMessage;
        }

        @Override
        public NetRequestBase build2() {
            // The generic build entry point just delegates to buildNetRequest, so both share the
            // same checks.
            return buildNetRequest();
        }

        /**
         * @param builder builder
         * @param message message
         * @return builder
         */
        @SuppressWarnings("unchecked")
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder builder, Message message) {
            // Raw-typed helper that create uses to set the message without a cast at the call
            // site.
            return builder.setMessage(message);
        }

        /**
         * Enable request the raw protobuf response
         */
        public ProtoRequestBuilder<T> enableRaw() {
            this.raw = true;
            return this;
        }

        public <M extends Message> ProtoRequestBuilder<T> setDefaultMessage(M defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public ProtoNetRequest<T> buildNetRequest() {
            // A missing adSlotId is replaced with an empty JSONObject, so later code never sees
            // null.
            if (adSlotId == null) adSlotId = new JSONObject();

            // bannerHostRef is required: building without it throws IllegalArgumentException
            // before any request object exists.
            if (bannerHostRef == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
            return new ProtoNetRequest<>(this);
        }

        /**
         * @param message message
         * @return builder
         */
        public final ProtoRequestBuilder<T> setMessage(T message) {
            this.message = message;
            return this;
        }
    }

    /**
     * 接口请求本体
     * @param <T> 响应protobuf类型
     */
    public static class ProtobufByteRequest<T extends Message> extends Request<byte[]> {

        /**
         * Monitor that deliverProto holds while reading the listener.
         */
        public final Object lock = new Object();

        public final Response.Listener<T> listener;

        public final T prototype;

        public final MessageLite body;

        public final boolean raw;

        /**
         * Value for the single custom header returned by getHeaders; when it is empty, the default
         * headers are used.
         */
        public final String headerValue;

        /**
         * The protobuffer byte request.
         *
         * @param method        HTTP method
         * @param url           Request URL
         * @param headerValue   HTTP header value
         * @param body          HTTP body
         * @param prototype     The protobuffer message of the response
         * @param raw           Whether the response body is the target message itself
         * @param listener      The deliver response listener
         * @param errorListener The error listener
         */
        public ProtobufByteRequest(
                final int method,
                final String url,
                final String headerValue,
                final MessageLite body,
                final T prototype,
                final boolean raw,
                final Response.Listener<T> listener,
                @Nullable final Response.ErrorListener errorListener) {
            super(method, url, errorListener);

            this.headerValue = headerValue;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
            this.raw = raw;
        }



        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                // Keeps the body as plain bytes together with cache headers parsed from the
                // response. Protobuf decoding is deferred to deliverResponse, and any exception
                // raised here becomes a ParseError.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(byte[] response) {
            // 解析网络请求的 response
            parseBytes(response);
        }

        @Override
        public byte[] getBody() {
            // With no body message, null is returned and the request carries no body.
            return this.body != null ? this.body.toByteArray() : null;
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decrypt("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A nonempty headerValue yields a fresh map holding only that one entry, which
            // replaces the headers from super rather than adding to them.
            if(!TextUtils.isEmpty(headerValue)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decrypt(""), this.headerValue);
                return map;
            }

            return super.getHeaders();
        }

        public void parseBytes(byte[] data) {
            try {
                // In raw mode the whole payload is copied into a ByteString and parsed as the
                // target type.
                if (raw) {
                    deliverProto(ByteString.copyFrom(data));
                } else {
                    // 解析外层响应对象
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);

                    if (DebugFlags.isEnabled()) {
                        // Size is counted in whole kilobytes by integer division. For example,
                        // 7999 bytes gives 7 and takes the branch that prints the full envelope as
                        // JSON, while 8000 bytes gives 8 and takes the branch that only appends
                        // the size.
                        int lengthOfResponseData = response.getData().size() / 1000;

                        if (lengthOfResponseData <= 7) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decrypt(""));
                            sb.append(StringDecoder.decrypt(""));
                            sb.append(JsonFormat.printToString(response));
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decrypt(""));
                            sb.append(StringDecoder.decrypt(""));
                            sb.append(lengthOfResponseData);
                            sb.append(StringDecoder.decrypt(""));
                        }
                    }

                    // Code 0 is the only success value, and only then is the data field parsed and
                    // delivered.
                    if (response.getCode() == 0) {
                        deliverProto(response.getData());
                    } else {
                        // Any other code is turned into a StarbabaServerError that carries the
                        // server's code and message. deliverError passes it on to the error
                        // listener.
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (DebugFlags.isEnabled()) {
                    e.printStackTrace();
                }

                // Only InvalidProtocolBufferException is caught here, whether it comes from the
                // envelope or from the inner message. The new ParseError takes over the original
                // stack trace.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }

        /**
         * delever the beans from protocol buffer message
         *
         * @param data the response body from network
         * @throws InvalidProtocolBufferException
         */
        @SuppressWarnings("unchecked")
        public final void deliverProto(ByteString data) throws InvalidProtocolBufferException {
            if (listener != null) {
                Response.Listener<T> currentListener;
                // The listener is copied into a local while the lock is held, and the callback
                // itself runs outside the lock.
                synchronized (lock) {
                    currentListener = listener;
                }
                // newBuilderForType gives an empty builder of the prototype's type, so only the
                // type is reused: none of the prototype's field values are carried into the
                // result. build() then produces the delivered message.
                currentListener.onResponse((T) prototype.newBuilderForType().mergeFrom(data).build());
            }
        }
    }
}
