package org.telegram.messenger;

import android.graphics.Bitmap;

import unnamed.DispatchQueue;

/**
 * Queues shared by all accounts, and bitmap helpers.
 */
public class Utilities {
    /** The queue on which cached objects take their updates. */
    public static final DispatchQueue stageQueue = new DispatchQueue("stageQueue");
    public static final DispatchQueue globalQueue = new DispatchQueue("globalQueue");

    /** The bytes as lower-case hex text. */
    public static String encodeBytes(byte[] bytes) {
        return java.util.HexFormat.of().formatHex(bytes);
    }

    /**
     * Blurs the bitmap in place: a horizontal then a vertical box blur of the given radius, each
     * pixel the mean of the (2 * radius + 1) pixels around it, clamped at the edges.
     */
    public static void stackBlurBitmap(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void boxBlur(int[] src, int[] dst, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int pixel = src[base + Math.min(length - 1, Math.max(0, i + k)) * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
                int windowSize = 2 * radius + 1;
                dst[base + i * step] = (a / windowSize) << 24 | (r / windowSize) << 16 | (g / windowSize) << 8 | (b / windowSize);
            }
        }
    }

    /** SHA-256 of the bytes. */
    public static byte[] computeSHA256(byte[] data) {
        return digest("SHA-256", data);
    }

    /** SHA-1 of the bytes. */
    public static byte[] computeSHA1(byte[] data) {
        return digest("SHA-1", data);
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return java.security.MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
