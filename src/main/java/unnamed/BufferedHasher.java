/*
 * Collects primitives and byte runs in a little-endian ByteBuffer and feeds them to the subclass
 * in whole chunks through processChunk. When hash is called, any leftover tail shorter than a
 * chunk goes to processRemaining, and makeHash builds the result. The buffer has 7 spare bytes
 * beyond bufferSize, and munchIfFull drains it whenever fewer than 8 bytes are free, so each put
 * of up to 8 bytes fits.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@CanIgnoreReturnValue
public abstract class BufferedHasher extends AbstractHasher {
  public final ByteBuffer buffer;
  public final int bufferSize;
  public final int chunkSize;

  @Override
  public final ByteSink putBytes(byte[] bytes, int offset, int length) {
    return absorbBuffer(ByteBuffer.wrap(bytes, offset, length).order(ByteOrder.LITTLE_ENDIAN));
  }

  public BufferedHasher(int chunkSize) {
    this(chunkSize, chunkSize);
  }

  @Override
  public final ByteSink putChar(char c) {
    buffer.putChar(c);
    munchIfFull();
    return this;
  }

  public final void munchIfFull() {
    if (buffer.remaining() < 8) {
      drainBuffer();
    }
  }

  @Override
  public final ByteSink putBuffer(ByteBuffer buffer) {
    ByteOrder byteOrder = buffer.order();

    try {
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      return absorbBuffer(buffer);
    } finally {
      // Restores the caller's byte order even if absorbBuffer throws.
      buffer.order(byteOrder);
    }
  }

  /**
   * flip exposes the written bytes, whole chunks are consumed, and compact moves the partial chunk
   * of fewer than chunkSize bytes to the front.
   */
  public final void drainBuffer() {
    ((Buffer) buffer).flip();

    while (buffer.remaining() >= chunkSize) {
      processChunk(buffer);
    }

    buffer.compact();
  }

  public final ByteSink absorbBuffer(ByteBuffer other) {
    if (other.remaining() <= buffer.remaining()) {
      buffer.put(other);
      munchIfFull();
      return this;
    }

    // Tops the buffer up to exactly bufferSize, a multiple of chunkSize, so draining empties it.
    // For example, with chunk 16 and buffer 64 at position 40, 24 bytes are copied.
    int bytesToCopy = bufferSize - buffer.position();

    for (int i = 0; i < bytesToCopy; ++i) {
      buffer.put(other.get());
    }

    drainBuffer();

    // Whole chunks of a large input are processed straight from the caller's buffer, and only the
    // tail is copied.
    while (other.remaining() >= chunkSize) {
      processChunk(other);
    }

    buffer.put(other);
    return this;
  }

  @Override
  public final HashCode hash() {
    drainBuffer();
    ((Buffer) buffer).flip();

    if (buffer.remaining() > 0) {
      processRemaining(buffer);
      // Mark the remaining bytes as consumed.
      ((Buffer) buffer).position(buffer.limit());
    }

    return makeHash();
  }

  @Override
  public final ByteSink putInt(int i) {
    buffer.putInt(i);
    munchIfFull();
    return this;
  }

  @Override
  public final ByteSink putLong(long l) {
    buffer.putLong(l);
    munchIfFull();
    return this;
  }

  public BufferedHasher(int chunkSize, int bufferSize) {
    // A bufferSize that is not a multiple of chunkSize throws IllegalArgumentException.
    Preconditions.checkArgument(bufferSize % chunkSize == 0);
    this.buffer = ByteBuffer
            .allocate(bufferSize + 7)
            .order(ByteOrder.LITTLE_ENDIAN);
    this.bufferSize = bufferSize;
    this.chunkSize = chunkSize;
  }

  public abstract void processChunk(ByteBuffer chunk);

  public abstract void processRemaining(ByteBuffer remaining);

  public abstract HashCode makeHash();
}
