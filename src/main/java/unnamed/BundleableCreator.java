package unnamed;

import android.os.Bundle;

/** Rebuilds a {@link BundleStorable} from its Bundle. */
public interface BundleableCreator extends BundleDecoder {
    @Override
    BundleStorable fromBundle(Bundle bundle);
}
