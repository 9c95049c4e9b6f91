package unnamed;

import java.nio.ByteBuffer;

/** Input buffer to a decoder. */
public class DecoderInputBuffer extends FlaggedBuffer {

  public final CryptoData cryptoInfo = new CryptoData();
  public long timeUs;
  public ByteBuffer data;
  public ByteBuffer supplementalData;
  public boolean cleared;

  /** 1 allocates heap buffers, 2 allocates direct buffers, anything else forbids replacement. */
  public final int bufferReplacementMode;

  public final int paddingSize;

  static {
    ModuleRegistry.register("goog.exo.decoder");
  }

  /**
   * @param bufferReplacementMode The buffer replacement mode.
   * @param paddingSize The padding size in bytes.
   */
  public DecoderInputBuffer(int bufferReplacementMode, int paddingSize) {
    this.bufferReplacementMode = bufferReplacementMode;
    this.paddingSize = paddingSize;
  }

  /** Resets the flags and clears {@link #data} and {@link #supplementalData}. */
  @Override
  public void clear() {
    // Only flags, positions and limits are reset. Both buffers stay allocated with their capacity.
    super.flags = 0;
    if (data != null) {
      data.clear();
    }
    if (supplementalData != null) {
      supplementalData.clear();
    }
    cleared = false;
  }

  /**
   * Ensures that {@link #data} is large enough to accommodate a write of a given length at its
   * current position.
   * <p>
   * If the capacity of {@link #data} is sufficient this method does nothing. If the capacity is
   * insufficient then an attempt is made to replace {@link #data} with a new {@link ByteBuffer}
   * whose capacity is sufficient. Data up to the current position is copied to the new buffer.
   *
   * @param length The length of the write that must be accommodated, in bytes.
   * @throws BufferTooSmallException If a new buffer is needed and {@link #bufferReplacementMode}
   *     allows no replacement.
   */
  public final void ensureCapacity(int length) {
    // Padding is added to every request. For example, length 100 with paddingSize 8 needs 108
    // bytes.
    int requiredCapacity = length + paddingSize;
    // With no buffer yet, it is created at exactly length plus padding and nothing is copied.
    if (data == null) {
      data = createBuffer(requiredCapacity);
      return;
    }

    // Check whether the current buffer is sufficient.
    int currentCapacity = data.capacity();
    int currentPosition = data.position();
    // The requirement counts from the current position. For example, position 50, length 100 and
    // padding 8 need capacity 158.
    int requiredDataSize = currentPosition + requiredCapacity;
    if (currentCapacity >= requiredDataSize) {
      data = data;
      return;
    }

    // Allocate a new buffer.
    ByteBuffer newData = createBuffer(requiredDataSize);
    // allocate and allocateDirect start big-endian, so the old byte order is carried over.
    newData.order(data.order());
    // Copy the data and replace the buffer.
    if (currentPosition > 0) {
      // flip limits the old buffer to the written bytes, so put copies only those and leaves the
      // new position after them.
      data.flip();
      newData.put(data);
    }
    data = newData;
  }

  /**
   * Flips {@link #data} and {@link #supplementalData} in preparation for being read.
   */
  public final void flipBuffers() {
    if (data != null) {
      data.flip();
    }
    if (supplementalData != null) {
      supplementalData.flip();
    }
  }

  /** Allocates a buffer of the given capacity as the replacement mode allows. */
  public final ByteBuffer createBuffer(int capacity) {
    // Any mode other than 1 or 2 throws, reporting the current capacity (0 with no buffer) and the
    // requested one.
    if (bufferReplacementMode == 1) {
      return ByteBuffer.allocate(capacity);
    } else if (bufferReplacementMode == 2) {
      return ByteBuffer.allocateDirect(capacity);
    } else {
      int currentCapacity = data == null ? 0 : data.capacity();
      throw new BufferTooSmallException(currentCapacity, capacity);
    }
  }
}
