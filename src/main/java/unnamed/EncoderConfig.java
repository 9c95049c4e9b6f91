package unnamed;

import java.util.HashMap;

/** Encoders by the class they encode; a later registration replaces an earlier one. */
public class EncoderConfig implements EncoderRegistrar {
    public final HashMap<Class<?>, Object> encoders = new HashMap<>();

    @Override
    public void register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
    }
}
