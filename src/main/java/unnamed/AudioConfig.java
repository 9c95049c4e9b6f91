/*
 * Holds five audio attribute values as an immutable, bundle-storable config that compares by value
 * and builds a matching platform AudioAttributes on first request. toAttributes keeps that one
 * Attributes per instance. The capture policy is passed on only when MediaUtil.SDK_INT is at least
 * 29, and the spatialization behavior only when it is at least 32, so on older platforms those two
 * fields are stored but have no effect.
 */
package unnamed;

import android.media.AudioAttributes;

import java.util.Objects;

/** Audio attributes of the played content (content type, flags, usage, capture and spatialization). */
public final class AudioConfig implements BundleStorable {
    public static final BundleableCreator CREATOR = new TypedDelegate(3);
    /**
     * Bundle keys come from MediaUtil.keyOf with indexes 0 through 4, one per field in declaration
     * order.
     */
    public static final String KEY_CONTENT_TYPE = MediaUtil.keyOf(0);
    public static final String KEY_FLAGS = MediaUtil.keyOf(1);
    public static final String KEY_USAGE = MediaUtil.keyOf(2);
    public static final String KEY_ALLOWED_CAPTURE_POLICY = MediaUtil.keyOf(3);
    public static final String KEY_SPATIALIZATION_BEHAVIOR = MediaUtil.keyOf(4);

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    /**
     * Cache for toAttributes; it takes no part in equals or hashCode.
     */
    private Attributes attributes;

    public AudioConfig(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    /** The platform attributes, built once. */
    public Attributes toAttributes() {
        if (attributes == null) {
            attributes = new Attributes(this);
        }
        return attributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != AudioConfig.class) {
            return false;
        }
        AudioConfig other = (AudioConfig) obj;
        // All five fields must match; whether either config has built its attributes does not
        // matter.
        return contentType == other.contentType && flags == other.flags && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy
                && spatializationBehavior == other.spatializationBehavior;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal configs have equal hashes.
        return Objects.hash(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }

    /** Holds the platform {@link AudioAttributes} built from a config. */
    public static final class Attributes {
        public final AudioAttributes platform;

        Attributes(AudioConfig config) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(config.contentType)
                    .setFlags(config.flags)
                    .setUsage(config.usage);
            if (MediaUtil.SDK_INT >= 29) {
                builder.setAllowedCapturePolicy(config.allowedCapturePolicy);
            }
            if (MediaUtil.SDK_INT >= 32) {
                builder.setSpatializationBehavior(config.spatializationBehavior);
            }
            platform = builder.build();
        }
    }
}
