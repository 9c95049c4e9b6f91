package unnamed;

import android.view.View;

import java.lang.reflect.Field;

/**
 * View fields looked up once by reflection; null where the platform hides them.
 */
public final class ViewCompatUtils {
    public static final Field TRANSITION_NAME_FIELD = find("mTransitionName");

    private ViewCompatUtils() {
    }

    static Field find(String name) {
        try {
            Field field = View.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
