package unnamed;

/** Reads an animated float property of a target. */
public interface FloatPropertyGetter {
    float getProgress(Object target);
}
