package unnamed;

import android.os.Bundle;

/** Rebuilds an object from the Bundle it was saved to. */
public interface BundleDecoder {
    Object fromBundle(Bundle bundle);
}
