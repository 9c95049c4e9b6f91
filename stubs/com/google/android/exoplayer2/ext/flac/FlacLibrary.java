// Stand-in for ExoPlayer's Flac extension (not served): the native library is left out, so it is never available.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
    public static int a;

    public static boolean isAvailable() {
        return false;
    }
}
