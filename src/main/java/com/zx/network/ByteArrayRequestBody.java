package com.zx.network;

/** The body RequestBody makes; byteCount is its length. */
public class ByteArrayRequestBody extends ByteBody {
    public final int byteCount;

    public ByteArrayRequestBody(MediaType contentType, byte[] content, int offset, int byteCount) {
        super(contentType, content, offset, byteCount);
        this.byteCount = byteCount;
    }
}
