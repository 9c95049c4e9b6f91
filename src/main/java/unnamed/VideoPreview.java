package unnamed;

import android.view.View;

/**
 * A looping video preview: contentView fades in when it first shows unless skipFadeIn is set, and
 * player plays the video.
 */
public class VideoPreview {
    /** The player of a preview: seek to a position and play from there. */
    public interface Player {
        void seekTo(long positionMs);

        void play();
    }

    public final View contentView;
    public final Player player;
    public boolean skipFadeIn;

    public VideoPreview(View contentView, Player player) {
        this.contentView = contentView;
        this.player = player;
    }
}
