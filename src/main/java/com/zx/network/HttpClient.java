/*
 * Holds the settings every request uses: dispatcher, interceptors, TLS socket factory, hostname
 * verifier, redirect flag and two timeouts. The constructor reads each value from a mutable
 * Builder, whose defaults are a new Dispatcher, CertificateHostnameVerifier.INSTANCE, redirects on
 * and 7000 for both timeouts. sslSocketFactory stays null unless set.
 */
package com.zx.network;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import unnamed.StringDecoder;

public class HttpClient {
    public final Dispatcher dispatcher;
    public final List<Interceptor2> interceptors;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final boolean followRedirects;
    public final int connectTimeout;
    public final int readTimeout;

    public HttpClient(Builder builder) {
        dispatcher = builder.dispatcher;
        interceptors = IoUtils.immutableList(builder.interceptors);
        sslSocketFactory = builder.sslSocketFactory;
        hostnameVerifier = builder.hostnameVerifier;
        followRedirects = builder.followRedirects;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        // A null interceptor is rejected when the client is built, so the fault surfaces here with
        // the list in the message instead of later inside the chain.
        if (interceptors.contains(null)) {
            throw new IllegalStateException(StringDecoder.decode("")
                    + interceptors);
        }
    }

    public static final class Builder {
        public Dispatcher dispatcher = new Dispatcher();
        public final List<Interceptor2> interceptors = new ArrayList<>();
        public SSLSocketFactory sslSocketFactory;
        /**
         * The default verifier accepts a certificate only when a subject alternative name matches
         * the host.
         */
        public HostnameVerifier hostnameVerifier = CertificateHostnameVerifier.INSTANCE;
        public boolean followRedirects = true;
        public int connectTimeout = 7000;
        public int readTimeout = 7000;
    }
}
