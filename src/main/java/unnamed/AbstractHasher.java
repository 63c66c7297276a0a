package unnamed;

import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;

/** The base of the hasher copy BufferedHasher: the put calls and hash() it overrides. */
public abstract class AbstractHasher implements ByteSink {
    public abstract ByteSink putBytes(byte[] bytes, int offset, int length);

    public abstract ByteSink putChar(char c);

    public abstract ByteSink putBuffer(ByteBuffer buffer);

    public abstract ByteSink putInt(int i);

    public abstract ByteSink putLong(long l);

    public abstract HashCode hash();
}
