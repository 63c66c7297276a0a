package com.zx.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import unnamed.StringDecoder;

public class ConnectionInterceptor implements Interceptor2 {
    public final HttpClient config;

    public ConnectionInterceptor(HttpClient config) {
        this.config = config;
    }
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealInterceptorChain chain1 = (RealInterceptorChain) chain;
        ApiRequest request = chain1.request;
        HttpURLConnection connection = chain1.connection;
        connection.setDoInput(true);
        connection.setDoOutput(request.body != null);
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setInstanceFollowRedirects(config.followRedirects);
        connection.setUseCaches(false);
        String protocol = request.url.getProtocol();
        if (StringDecoder.decrypt("").equalsIgnoreCase(protocol)) {
            HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) connection;
            if (config.sslSocketFactory != null) {
                httpsUrlConnection.setSSLSocketFactory(config.sslSocketFactory);
            }
            if (config.hostnameVerifier != null) {
                httpsUrlConnection.setHostnameVerifier(config.hostnameVerifier);
            }
        }
        Map<String, String> headers = request.headers;
        if (headers != null && headers.size() > 0) {
            for (String headerKey : headers.keySet()) {
                connection.setRequestProperty(headerKey, headers.get(headerKey));
            }
        }

        connection.connect();

        return chain1.proceed(request, connection);
    }
}
