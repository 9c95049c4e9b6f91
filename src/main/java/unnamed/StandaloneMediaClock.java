package unnamed;

import android.os.SystemClock;

/** A {@link MediaClock} whose position advances with real time based on the playback parameters. */
public final class StandaloneMediaClock implements MediaClock {

    public final Clock clock;

    public boolean started;
    /**
     * Position in microseconds at baseElapsedMs; while started, the reported position is this plus
     * the elapsed time since then.
     */
    public long baseUs;
    public long baseElapsedMs;
    public PlaybackParameters playbackParameters;

    /**
     * Creates a new standalone media clock.
     *
     * @param clock The clock associated with this media clock.
     */
    public StandaloneMediaClock(Clock clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    /** Starts the clock. Does nothing if the clock is already started. */
    public void start() {
        if (!started) {
            // Elapsed time counts from start, so time before start is never added.
            baseElapsedMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    /** Resets the position to the specified value in microseconds. */
    public void resetPosition(long positionUs) {
        baseUs = positionUs;
        if (started) {
            // Only a running clock rebases its elapsed time; a stopped clock simply reports
            // baseUs.
            baseElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    // MediaClock implementation.

    @Override
    public long getPositionUs() {
        // A stopped clock always reports baseUs.
        long positionUs = baseUs;
        if (started) {
            long elapsedSinceBaseMs = SystemClock.elapsedRealtime() - baseElapsedMs;
            if (playbackParameters.speed == 1f) {
                positionUs += MediaUtil.scaleUs(elapsedSinceBaseMs);
            } else {
                positionUs += (long) (MediaUtil.scaleUs(elapsedSinceBaseMs) * playbackParameters.speed);
            }
        }
        return positionUs;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (started) {
            // Store the current position as the new base, in case the playback speed changes.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }
}
