package unnamed;

/** Something encoders can be registered with. */
public interface EncoderRegistrar {
    void register(Class<?> type, Object encoder);
}
