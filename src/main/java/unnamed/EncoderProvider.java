package unnamed;

/** Configures an encoder registry with the encoders of one model. */
public interface EncoderProvider {
    void registerEncoders(EncoderRegistrar config);
}
