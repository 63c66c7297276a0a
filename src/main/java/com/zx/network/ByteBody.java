package com.zx.network;

/** A body of bytes: content[offset, offset + length). */
public class ByteBody extends RequestBody {
    public final MediaType contentType;
    public final byte[] content;
    public final int offset;
    public final int length;
    public final long contentLength;

    public ByteBody(MediaType contentType, byte[] content, int offset, int length) {
        this.contentType = contentType;
        this.content = content;
        this.offset = offset;
        this.length = length;
        this.contentLength = length;
    }
}
