package unnamed;

import java.io.IOException;

/**
 * Raised when a flat output array runs out of space or a sample queue cannot be bound.
 */
public final class SampleQueueException extends IOException {


  public SampleQueueException() {
    super();
  }

  /**
   * kind is ignored, so message and cause are both null.
   */
  public SampleQueueException(int kind) {
  }


  public SampleQueueException(Throwable cause) {
    super(cause);
  }

  public SampleQueueException(int pos, int limit) {
    // For example, pos 10 and limit 8 give "... ran out of space (pos 10 limit 8)."
    super(new StringBuilder(108).append("CodedOutputStream was writing to a flat byte array and ran out of space (pos ").append(pos).append(" limit ").append(limit).append(").")
        .toString());
  }

  public SampleQueueException(String message, int kind) {
    // Kind 4 uses message as is. Every other kind wraps it in the bind text.
    super(kind != 4 ? NullChecks.concat("Unable to bind a sample queue to TrackGroup with mime type ", message, ".") : message);
  }
}
