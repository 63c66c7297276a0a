/*
 * One link in an interceptor chain over an HttpURLConnection. proceed hands the interceptor at
 * index a new chain set to index + 1 and carrying the request and connection it was given, so each
 * interceptor can swap either before calling proceed on its chain. Chains never change after
 * construction.
 */
package com.zx.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import unnamed.StringDecoder;

public class RealInterceptorChain implements Interceptor2.Chain {
    public final List<Interceptor2> interceptors;
    public final HttpURLConnection connection;
    public final int index;
    public final ApiRequest request;

    public RealInterceptorChain(List<Interceptor2> interceptors, HttpURLConnection connection, int index, ApiRequest request) {
        this.interceptors = interceptors;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    public Response2 proceed(ApiRequest request, HttpURLConnection connection) throws IOException {
        // Calling proceed on a chain past the last interceptor is an error, so the final
        // interceptor must produce the response itself.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        RealInterceptorChain next = new RealInterceptorChain(interceptors, connection, index + 1, request);
        Interceptor2 interceptor = interceptors.get(index);
        Response2 response = interceptor.intercept(next);
        // A null response or one without a body is rejected, and the message names the interceptor
        // that returned it.
        if (response == null) {
            throw new NullPointerException(StringDecoder.decode("")
                    + interceptor
                    + StringDecoder.decode(""));
        }
        if (response.body == null) {
            throw new IllegalStateException(StringDecoder.decode("")
                    + interceptor
                    + StringDecoder.decode(""));
        }
        return response;
    }
}
