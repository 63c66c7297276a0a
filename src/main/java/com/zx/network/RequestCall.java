/*
 * Runs one synchronous request through an ordered list of interceptors. execute first marks the
 * call as used under the call's own lock, then registers it in the client dispatcher's
 * runningSyncCalls and runs the chain. The chain is the client's interceptors followed by
 * NetworkInterceptor, ConnectionInterceptor and HttpConnectionInterceptor, in that order. A
 * finally block hands the call back to the dispatcher whether the chain returned or threw.
 */
package com.zx.network;

import java.util.ArrayList;

import unnamed.StringDecoder;

public class RequestCall {
    public RequestCall(HttpClient client, ApiRequest originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
    }

    public final class ExceptionRunnable implements Runnable {
        // Always ends by throwing a NullPointerException.
        @Override
        public void run() {
            try {
                throw null;
            } catch (Throwable error) {
                try {
                    new Exception(error.getMessage(), error.getCause());
                    throw null;
                } catch (Throwable nested) {
                    throw null;
                }
            }
        }
    }

    public HttpClient client;
    public ApiRequest originalRequest;
    public boolean executed;

    public Response2 execute() throws Exception {
        synchronized(this) {
            // The flag is never reset, so each RequestCall can execute once; a second call throws
            // IllegalStateException.
            if (this.executed) {
                throw new IllegalStateException(StringDecoder.decrypt(""));
            }
            executed = true;
        }

        Response2 response;
        try {
            Dispatcher dispatcher = this.client.dispatcher;
            // The running list belongs to the shared dispatcher, so it is changed only while
            // holding the dispatcher's lock.
            synchronized(dispatcher) {
                dispatcher.runningSyncCalls.add(this);
            }

            response = this.getResponseWithInterceptorChain();
        } finally {
            Dispatcher dispatcher = this.client.dispatcher;
            dispatcher.finished(dispatcher.runningSyncCalls, this, false);
        }

        return response;
    }

    public Response2 getResponseWithInterceptorChain() throws Exception {
        ArrayList<Interceptor2> interceptors = new ArrayList<>();
        interceptors.addAll(this.client.interceptors);
        // Throws NullPointerException here if the call was built with a null request, before any
        // interceptor runs.
        originalRequest.getClass();
        interceptors.add(new NetworkInterceptor());
        interceptors.add(new ConnectionInterceptor(this.client));
        interceptors.add(new HttpConnectionInterceptor());
        ApiRequest originalRequest = this.originalRequest;
        if (interceptors.size() <= 0) {
            throw new AssertionError();
        } else {
            // The chain is given position 1 while element 0 is invoked directly on the next lines.
            RealInterceptorChain chain = new RealInterceptorChain(interceptors, null, 1, originalRequest);
            final Interceptor2 interceptor2 = interceptors.get(0);
            final Response2 response = interceptor2.intercept(chain);
            // A null response and a response with a null body are both rejected, and the message
            // names the interceptor that produced them.
            if(response == null) {
                throw new NullPointerException(StringDecoder.decrypt("") + interceptor2 + StringDecoder.decrypt(""));
            } else if(response.body == null) {
                throw new IllegalStateException(StringDecoder.decrypt("") + interceptor2 + StringDecoder.decrypt(""));
            } else {
                return response;
            }
        }
    }
}
