/*
 * Stores the result of one static call, made once per construction.
 */
package unnamed;

public final class VisionApiHolder implements ValueHolder {
  public final Object value;

  public VisionApiHolder() {
      value = com.google.android.gms.internal.vision.a.l();
  }
}
