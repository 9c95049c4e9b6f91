package unnamed;

import java.util.Objects;

/**
 * Key of one registered location listener: the listener and its type name.
 */
public final class LocationInfo {
    public final String type;
    public final Object listener;

    public LocationInfo(String type, Object listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocationInfo && Objects.equals(((LocationInfo) o).listener, listener) && ((LocationInfo) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, type);
    }
}
