package unnamed;

import java.util.List;

/** Told of player changes; each method does nothing unless overridden. */
public interface PlaybackListener {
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
}
