package unnamed;

import android.graphics.SurfaceTexture;

import java.util.List;

/**
 * Told of player changes, and of a video preview's playback: page state changes, failures, video
 * size and texture updates, and when its content fades in. Each method does nothing unless
 * overridden.
 */
public interface PlaybackListener {
    default void onPageChanged(int state, boolean playWhenReady) {
    }

    default void onFailure(PlayerInstance player, Exception error) {
    }

    default void onCellScale(int width, int height, float ratio, int rotation) {
    }

    default void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    default boolean isTextureReady(SurfaceTexture texture) {
        return false;
    }

    default void animateAlphaIn() {
    }

    default void onPlaybackConfigChanged(PlaybackConfig config) {
    }

    default void onMediaInfoChanged(MediaInfo mediaInfo) {
    }

    default void onTrackInfoChanged(TrackInfo trackInfo) {
    }

    default void onItemsChanged(List items) {
    }

    default void onDeviceDetailsChanged(DeviceDetails deviceDetails) {
    }

    default void onPlaybackEvent(PlaybackEvent event) {
    }

    default void onVideoDetailsChanged(VideoDetails videoDetails) {
    }

    default void onEvents(PlayerInstance player, PlaybackEvents events) {
    }

    default void onVideoSizeChanged(VideoDimensions size) {
    }

    default void onVideoSizeUpdated() {
    }

    default void onSeekStarted() {
    }

    default void onPlayerReleased() {
    }

    default void onDrmKeysLoaded() {
    }

    default void onDrmKeysRemoved() {
    }

    default void onDrmKeysRestored() {
    }

    default void onDrmSessionReleased() {
    }

    default void onRenderedFirstFrame() {
    }

    default void onIsLoadingChanged() {
    }

    default void onPositionDiscontinuity() {
    }
}
