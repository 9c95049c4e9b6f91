package unnamed;

import android.os.Bundle;

/** Rebuilds an object from the Bundle that its toBundle wrote; the kind says which type. */
public final class BundleCreator {
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    public Object fromBundle(Bundle bundle) {
        switch (kind) {
            case 19:
                // Values that are missing become -1, "not known".
                return new ColorInfo(bundle.getInt(ColorInfo.keyColorSpace, -1),
                        bundle.getInt(ColorInfo.keyColorRange, -1),
                        bundle.getInt(ColorInfo.keyColorTransfer, -1),
                        bundle.getByteArray(ColorInfo.keyHdrStaticInfo));
            default:
                throw new IllegalArgumentException("Unknown bundle kind: " + kind);
        }
    }
}
