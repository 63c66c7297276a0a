package com.zx.network;

import java.nio.charset.StandardCharsets;

/** A request's body: its bytes and their media type (ByteArrayRequestBody). */
public abstract class RequestBody {
    public static RequestBody create(MediaType contentType, byte[] content) {
        return new ByteArrayRequestBody(contentType, content, 0, content.length);
    }

    public static RequestBody create(MediaType contentType, String content) {
        return ofString(contentType, content);
    }

    public static RequestBody ofString(MediaType contentType, String content) {
        return create(contentType, content.getBytes(contentType == null ? StandardCharsets.UTF_8 : contentType.getCharset()));
    }
}
