/*
 * Sends one request over HttpURLConnection after filling in default headers, then post-processes
 * the response. It copies the request into a builder and adds length and type headers taken from
 * the body. It adds host and other defaults only when the caller left them out, then passes the
 * rebuilt request and the open connection to the chain. If it added the last default itself and a
 * response header matches a decoded value, it wraps the body in a GZIPInputStream and drops the
 * headers that described the compressed form.
 */
package com.zx.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import unnamed.StringDecoder;

public class NetworkInterceptor implements Interceptor2{
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // Assumes a RealInterceptorChain; any other Chain fails here with ClassCastException.
        RealInterceptorChain rchain = (RealInterceptorChain)chain;

        ApiRequest request = rchain.request;
        ApiRequest.Builder b = new ApiRequest.Builder(request);
        // The connection is opened before the headers are final and is handed to proceed together
        // with the rebuilt request.
        HttpURLConnection urlConnection = (HttpURLConnection)request.url.openConnection();

        boolean headerAdded = false ;
        RequestBody body = request.body;
        if(body != null){
            ByteBody bodyb = (ByteBody)body;
            MediaType contentType = bodyb.contentType;
            if(contentType != null){
                b.headers.put(StringDecoder.decrypt(""), contentType.raw);
            }
            long contentLength = bodyb.contentLength;
            // -1 marks an unknown length; each branch sets one header and removes the other, so
            // the two never appear together.
            if(contentLength != -1){
                b.headers.put(StringDecoder.decrypt(""), Long.toString(contentLength));
                b.headers.remove(StringDecoder.decrypt(""));
            }else{
                b.headers.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                b.headers.remove(StringDecoder.decrypt(""));
            }
        }

        // The default checks read the original request's headers, so a value supplied by the
        // caller always wins.
        if(request.headers.get(StringDecoder.decrypt("")) == null){
            String host = request.url.getHost();
            b.headers.put(StringDecoder.decrypt(""),host);
        }

        if(request.headers.get(StringDecoder.decrypt("")) == null){
            b.headers.put(StringDecoder.decrypt(""),StringDecoder.decrypt(""));
        }

        if (request.headers.get(StringDecoder.decrypt("")) == null && request.headers.get(StringDecoder.decrypt("")) == null) {
            // Recorded so the response is unpacked only for a header this code set; a caller that
            // set it keeps the raw body.
            headerAdded = true;
            b.headers.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        }

        Response2 response = rchain.proceed(new ApiRequest(b), urlConnection);
        Response2.Builder sb = new Response2.Builder(response);
        // Puts the caller's original request on the response, not the copy with added defaults.
        sb.request = request;

        // The body is unpacked here only when this interceptor added the request header itself.
        if(headerAdded){
            // joinHeaderValues returns null when the header is absent, which leaves decompress
            // false.
            String headerValue = response.joinHeaderValues(StringDecoder.decrypt(""));
            boolean decompress = false;
            if ((headerValue != null) && (StringDecoder.decrypt("").equalsIgnoreCase(headerValue))) {
                decompress = true;
            }
            if((decompress) && (response.body != null)){
                ResponseBody.ResponseBodyImpl rbi = (ResponseBody.ResponseBodyImpl)response.body;
                // Length -1 because the unpacked size differs from any length the server declared.
                ResponseBody inBody = ResponseBody.create(rbi.contentType, -1L, new GZIPInputStream(rbi.stream));
                sb.body = inBody;
                // These headers describe the compressed body, so they are removed once the stream
                // is wrapped.
                sb.headers.remove(StringDecoder.decrypt(""));
                sb.headers.remove(StringDecoder.decrypt(""));
            }
        }

        return sb.build();
    }
}
