package com.zx.network;

import java.io.IOException;

/** One step of a request through HttpClient: it hands the request on through its chain and returns the answer. */
public interface Interceptor2 {
    Response2 intercept(Chain chain) throws IOException;

    /** The rest of the steps (RealInterceptorChain). */
    interface Chain {
    }
}
