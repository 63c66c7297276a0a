/*
 * Declares a one-method source that yields one byte per readByte call.
 */
package unnamed;

public interface ByteReader {
    byte readByte();
}
