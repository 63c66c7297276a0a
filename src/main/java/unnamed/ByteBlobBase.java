package unnamed;

/** A block of bytes with a key part (FixedKeyBlob's base: the key is the first bytes it is given). */
public abstract class ByteBlobBase {
    public final byte[] key;

    public ByteBlobBase(byte[] key) {
        this.key = key;
    }

    public abstract byte[] getData();
}
