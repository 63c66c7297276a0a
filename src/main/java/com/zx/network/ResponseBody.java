/*
 * Response body that wraps an InputStream with an optional media type and a declared length, where
 * -1 means unknown. Every accessor casts this to ResponseBodyImpl, the only subclass shown, so
 * another subclass would fail with ClassCastException. readBytes drains and closes the stream, so
 * a body can be read only once. readString decodes those bytes as UTF-8.
 */
package com.zx.network;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public  abstract class ResponseBody implements Closeable {

    /**
     * Rejects a null stream up front; contentType may be null and l is stored unchanged as the
     * declared length.
     */
    public static ResponseBody create(final MediaType contentType, final long l,final InputStream ins){
        if (ins == null) {
            throw new NullPointerException(StringDecoder.decrypt(""));
        }

        return new ResponseBodyImpl(contentType,l,ins);
    }

    public MediaType contentType() {
        return ((ResponseBodyImpl) this).contentType;
    }

    public long getContentLength() {
        return ((ResponseBodyImpl) this).contentLength;
    }

    public final String readString() throws IOException {
        byte[] bodyBytes = readBytes();
        // Always UTF-8, whatever charset the media type names.
        return new String(bodyBytes, StandardCharsets.UTF_8);
    }

    @Override
    public void close(){
        ResponseBodyImpl body = (ResponseBodyImpl)this;
        IoUtils.closeQuietly(body.stream);
    }

    public final byte[] readBytes() throws IOException {
        ResponseBodyImpl body = (ResponseBodyImpl)this;
        long contentLength = body.contentLength;
        // Lengths above Integer.MAX_VALUE cannot fit in a byte array, so they fail before any
        // read.
        if (contentLength > 2147483647L) {
            throw new IOException(StringDecoder.decrypt("") + contentLength);
        }

        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        InputStream ins = body.stream;
        byte[] temp = new byte[1024];
        int len ;
        try {
            // Reads in 1024-byte chunks until end of stream; the finally block closes the stream
            // even when a read throws.
            while((len = ins.read(temp)) != -1){
                bas.write(temp, 0, len);
            }
        }finally {
            IoUtils.closeQuietly(ins);
        }
        byte[] bytes = bas.toByteArray();
        // A known length must equal the bytes read: a declared 100 with 80 read throws, while -1
        // skips the check.
        if ((contentLength != -1L) && (contentLength != bytes.length)) {
            throw new IOException(StringDecoder.decrypt("") + contentLength + StringDecoder.decrypt("") + bytes.length + StringDecoder.decrypt(""));
        }
        return bytes;
    }

    // Body backed by a raw stream; a content length of -1 means unknown.
    static final class ResponseBodyImpl extends ResponseBody {
        final MediaType contentType;
        final long contentLength;
        final InputStream stream;

        ResponseBodyImpl(MediaType contentType, long contentLength, InputStream stream) {
            this.contentType = contentType;
            this.contentLength = contentLength;
            this.stream = stream;
        }
    }
}
