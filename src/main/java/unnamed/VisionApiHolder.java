package unnamed;

public final class VisionApiHolder extends ValueHolder {

  public VisionApiHolder() {
      // Each instance holds the value returned by this call at construction.
      super(com.google.android.gms.internal.vision.a.l());
  }
}
