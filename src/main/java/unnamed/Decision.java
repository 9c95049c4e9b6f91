package unnamed;

/** A pre-acquired DRM session reference; INSTANCE holds nothing, so releasing it does nothing. */
public interface Decision {
    Decision INSTANCE = () -> { };

    void release();
}
