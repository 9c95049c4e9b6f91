package unnamed;

import java.lang.reflect.Field;

/** A view field reached by reflection; none is needed on the API levels the app runs on. */
public final class ViewCompatAccess {
    public static Field reflectedField;

    private ViewCompatAccess() {
    }
}
