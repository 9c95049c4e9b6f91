package unnamed;

import android.util.LongSparseArray;

/**
 * Objects by id.
 */
public class ViewParams extends LongSparseArray<Object> {
    public Object g(long key, Object fallback) {
        return get(key, fallback);
    }
}
