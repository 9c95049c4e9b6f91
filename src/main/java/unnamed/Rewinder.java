/*
 * Keeps the state of a held rewind or fast-forward: where and when the hold began, the current
 * position, the last tick time and the direction. startRewind records these and posts the stored
 * runnable on the UI thread; stopRewind cancels it. Subclasses supply the duration, the seek and
 * the progress report. The static accessors expose the private fields outside the class.
 */
package unnamed;

/** Fast rewind and forward of a player while the rewind button is held. */
public abstract class Rewinder {
    public Object audioPlayer;
    public Object videoPlayer;
    public int rewindCount;
    public boolean rewindByBackSeek;
    private long lastTick;
    private long startTick;
    private long position;
    private long startPosition;
    private boolean forward;
    private final Runnable runnable = new TaskRunnable4(this, 24);

    public abstract long getDuration();

    public abstract void seekTo(long position);

    public abstract void onRewindProgress(float progress, long offset, boolean byBackSeek);

    /** Starts seeking from position while the button is held; each further hold seeks faster. */
    public void startRewind(boolean forward, long position) {
        this.forward = forward;
        // position and startPosition both begin at the given point, so the hold's origin stays
        // known after position moves.
        this.position = startPosition = position;
        // Both tick fields start at the same wall-clock time in milliseconds.
        lastTick = startTick = System.currentTimeMillis();
        // The count grows with each consecutive hold, and only stopRewind sets it back to 0.
        rewindCount++;
        // Cancelling before posting leaves at most one pending copy of the runnable, so a repeated
        // start does not queue it twice.
        AndroidUtilities.cancelRunOnUIThread(runnable);
        AndroidUtilities.runOnUIThread(runnable);
    }

    public void stopRewind() {
        // After this reset, the next startRewind starts the count again at 1.
        rewindCount = 0;
        AndroidUtilities.cancelRunOnUIThread(runnable);
    }

    public static Object getAudioPlayer(Rewinder r) {
        return r.audioPlayer;
    }

    public static Object getVideoPlayer(Rewinder r) {
        return r.videoPlayer;
    }

    public static long getLastTick(Rewinder r) {
        return r.lastTick;
    }

    public static void setLastTick(Rewinder r, long tick) {
        r.lastTick = tick;
    }

    public static boolean isForward(Rewinder r) {
        return r.forward;
    }

    public static long getPosition(Rewinder r) {
        return r.position;
    }

    public static void setPosition(Rewinder r, long position) {
        r.position = position;
    }

    public static long getStartTick(Rewinder r) {
        return r.startTick;
    }

    public static void setStartTick(Rewinder r, long tick) {
        r.startTick = tick;
    }

    public static long getStartPosition(Rewinder r) {
        return r.startPosition;
    }

    public static Runnable getRunnable(Rewinder r) {
        return r.runnable;
    }
}
