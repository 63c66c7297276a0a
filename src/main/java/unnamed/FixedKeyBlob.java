/*
 * Passes the first 25 bytes to the parent, while getData returns the whole array.
 */
package unnamed;

import java.util.Arrays;

public final class FixedKeyBlob extends ByteBlobBase {
    public final byte[] data;

    public FixedKeyBlob(byte[] blob) {
        super(Arrays.copyOfRange(blob, 0, 25));
        this.data = blob;
    }

    @Override
    public final byte[] getData() {
        return this.data;
    }
}
