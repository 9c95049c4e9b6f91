package unnamed;

import java.lang.reflect.Field;

public final class ViewReflection {
    /** A View field looked up once by reflection; null until found. */
    public static Field cachedField;

    private ViewReflection() {
    }
}
