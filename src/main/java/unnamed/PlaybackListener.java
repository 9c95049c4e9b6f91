package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Told of a video preview's playback: page state changes, failures, video size and texture
 * updates, and when its content fades in.
 */
public interface PlaybackListener {
    void onPageChanged(int state, boolean playWhenReady);
    void onFailure(PlayerInstance player, Exception error);
    void onCellScale(int width, int height, float ratio, int rotation);
    void onSurfaceTextureUpdated(SurfaceTexture texture);
    boolean isTextureReady(SurfaceTexture texture);
    void animateAlphaIn();
}
