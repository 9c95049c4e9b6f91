package unnamed;

import android.util.LongSparseArray;

/**
 * Objects by id.
 */
public class ViewParams extends LongSparseArray<Object> {
}
