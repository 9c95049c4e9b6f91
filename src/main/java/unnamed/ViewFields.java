package unnamed;

import java.lang.reflect.Field;

/**
 * A View field looked up once by reflection; null where the platform hides it.
 */
public final class ViewFields {
    public static final Field cachedField = ViewCompatUtils.find("mAttachInfo");

    private ViewFields() {
    }
}
