package unnamed;

public final class ColorBlender {
    private ColorBlender() {
    }

    /** The colour with its alpha replaced by alpha (0-255). */
    public static int blend(int color, int alpha) {
        return (color & 0xFFFFFF) | (Math.max(0, Math.min(255, alpha)) << 24);
    }

    /** Mixes two colours channel by channel: ratio 0 gives from, 1 gives to. */
    public static int blend(float ratio, int from, int to) {
        float inverse = 1 - ratio;
        int a = Math.round((from >>> 24) * inverse + (to >>> 24) * ratio);
        int r = Math.round(((from >> 16) & 0xFF) * inverse + ((to >> 16) & 0xFF) * ratio);
        int g = Math.round(((from >> 8) & 0xFF) * inverse + ((to >> 8) & 0xFF) * ratio);
        int b = Math.round((from & 0xFF) * inverse + (to & 0xFF) * ratio);
        return a << 24 | r << 16 | g << 8 | b;
    }
}
