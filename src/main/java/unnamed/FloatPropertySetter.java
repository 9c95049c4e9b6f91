package unnamed;

/** Writes an animated float property of a target. */
public interface FloatPropertySetter {
    void setProgress(Object target, float value);
}
