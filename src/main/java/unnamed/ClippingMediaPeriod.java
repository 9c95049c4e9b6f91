/*
 * Wraps another MediaPeriod so that playback is limited to the range from startUs to endUs, where
 * an endUs of Long.MIN_VALUE leaves the end open. Most calls are forwarded to the wrapped period,
 * but loading and buffered positions at or past endUs are reported as Long.MIN_VALUE, seek
 * tolerances are clamped to the range, and returned positions are checked against it. The instance
 * registers itself as the wrapped period's callback in prepare, so prepare must run before any
 * callback arrives. selectTracks swaps ClippingSampleStream wrappers for their inner streams and
 * back, and readDiscontinuity hands out an optional pending initial position once.
 */
package unnamed;

public final class ClippingMediaPeriod implements MediaPeriod, ImageCallback {
    public ImageCallback callback;
    public long endUs;
    public ClippingSampleStream[] clippingStreams;
    public final MediaPeriod mediaPeriod;
    public long pendingInitialPositionUs;
    public ClippingError pendingError;
    public long startUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean hasInitialPosition, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        clippingStreams = new ClippingSampleStream[0];
        // Long.MIN_VALUE + 1 marks that there is no pending initial position, and
        // hasPendingInitialPosition tests for exactly this value.
        long initialPositionUs = -9223372036854775807L;
        if (hasInitialPosition) {
            initialPositionUs = startUs;
        }
        pendingInitialPositionUs = initialPositionUs;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final void onResult(MediaPeriod source) {
        // While a pending error is held, preparation completion is not passed on, and listeners
        // receive this wrapper rather than the inner period.
        if (pendingError != null) {
            return;
        } else {
            callback.onResult(this);
            return;
        }
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        if (bufferedPositionUs == 0x8000000000000000L) {
            return 0x8000000000000000L;
        }
        // Buffering that has reached the clip end is reported like the wrapped period's own
        // Long.MIN_VALUE result; for example, with endUs 5000 a buffered position of 5000 yields
        // Long.MIN_VALUE.
        if (endUs != 0x8000000000000000L && bufferedPositionUs >= endUs) {
            return 0x8000000000000000L;
        }
        return bufferedPositionUs;
    }

    public final boolean hasPendingInitialPosition() {
        return pendingInitialPositionUs != -9223372036854775807L;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekparameters) {
        if (positionUs == startUs) {
            return startUs;
        }
        // Tolerances are clamped so the adjusted position cannot leave the clip; with startUs
        // 1000, endUs 1800 and positionUs 1500, a before-tolerance of 2000 becomes 500 and an
        // after-tolerance of 1000 becomes 300.
        long toleranceBeforeUs = MediaUtil.clamp(seekparameters.toleranceBeforeUs, 0L, positionUs - startUs);
        long toleranceAfterUs = seekparameters.toleranceAfterUs;
        long maxToleranceAfterUs;
        if (endUs == 0x8000000000000000L) {
            maxToleranceAfterUs = 0x7fffffffffffffffL;
        } else {
            maxToleranceAfterUs = endUs - positionUs;
        }
        toleranceAfterUs = MediaUtil.clamp(toleranceAfterUs, 0L, maxToleranceAfterUs);
        // New parameters are built only when clamping changed a value; otherwise the caller's
        // object is passed on as it is.
        if (toleranceBeforeUs != seekparameters.toleranceBeforeUs || toleranceAfterUs != seekparameters.toleranceAfterUs) {
            seekparameters = new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
        }
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekparameters);
    }

    @Override
    public final boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        if (nextLoadPositionUs == 0x8000000000000000L) {
            return 0x8000000000000000L;
        }
        // Uses the same clip-end rule as getBufferedPositionUs.
        if (endUs != 0x8000000000000000L && nextLoadPositionUs >= endUs) {
            return 0x8000000000000000L;
        }
        return nextLoadPositionUs;
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Each entry of streams must be a ClippingSampleStream or null, or the cast below fails;
        // the wrappers are unwrapped so the inner period sees its own streams.
        clippingStreams = new ClippingSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            ClippingSampleStream clippingsamplestream = (ClippingSampleStream) streams[i];
            clippingStreams[i] = clippingsamplestream;
            SampleStream samplestream;
            if (clippingsamplestream != null) {
                samplestream = clippingsamplestream.sampleStream;
            } else {
                samplestream = null;
            }
            childStreams[i] = samplestream;
        }

        long selectedPositionUs = mediaPeriod.selectTracks(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
        // The pending initial position is kept only when starting at a non-zero clip start
        // and at least one selected format fails the check.
        boolean keepInitialPosition = false;
        if (hasPendingInitialPosition() && positionUs == startUs && startUs != 0L) {
            for (TrackSelection selection : selections) {
                if (selection != null) {
                    TrackFormat format = selection.getSelectedFormat();
                    if (!MediaUtil.areEqual(format.sampleMimeType, format.codecs)) {
                        keepInitialPosition = true;
                        break;
                    }
                }
            }
        }
        if (keepInitialPosition) {
            pendingInitialPositionUs = selectedPositionUs;
        } else {
            pendingInitialPositionUs = -9223372036854775807L;
        }
        // The inner period may move the start position, but only to a point within the clip.
        Assertions.checkArgument(selectedPositionUs == positionUs
                || (selectedPositionUs >= startUs && (endUs == 0x8000000000000000L || selectedPositionUs <= endUs)));
        for (int j = 0; j < streams.length; j++) {
            SampleStream childStream = childStreams[j];
            if (childStream == null) {
                clippingStreams[j] = null;
            } else if (clippingStreams[j] == null || clippingStreams[j].sampleStream != childStream) {
                clippingStreams[j] = new ClippingSampleStream(this, childStream);
            }
            streams[j] = clippingStreams[j];
        }

        return selectedPositionUs;
    }

    @Override
    public final void maybeThrowPrepareError() {
        try {
            if (pendingError != null) {
                throw pendingError;
            } else {
                mediaPeriod.maybeThrowPrepareError();
                return;
            }
        } catch (Throwable thrown) {
            // The unchecked generic cast in rethrow lets any Throwable, checked or not, leave this
            // method unchanged even though none is declared; rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void discardBuffer(long positionUs, boolean toKeyframe) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public final long readDiscontinuity() {
        if (hasPendingInitialPosition()) {
            // Report the pending initial position once, unless the wrapped period reports its own.
            long initialPositionUs = pendingInitialPositionUs;
            pendingInitialPositionUs = -9223372036854775807L;
            // With the pending value already cleared, this call falls through to the inner
            // period's discontinuity and its range checks.
            long discontinuityUs = readDiscontinuity();
            if (discontinuityUs != -9223372036854775807L) {
                return discontinuityUs;
            } else {
                return initialPositionUs;
            }
        }
        long discontinuityUs = mediaPeriod.readDiscontinuity();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        Assertions.checkArgument(discontinuityUs >= startUs);
        Assertions.checkArgument(endUs == 0x8000000000000000L || discontinuityUs <= endUs);
        return discontinuityUs;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableloader) {
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void prepare(ImageCallback callback, long positionUs) {
        // The callback is stored before delegating because the inner period reports back through
        // onResult and onContinueLoadingRequested, which both use it.
        this.callback = callback;
        mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public final long seekToUs(long positionUs) {
        boolean flag = true;
        // A seek cancels any pending initial position and clears each wrapper's end-of-stream
        // flag, so reading resumes after the seek.
        pendingInitialPositionUs = -9223372036854775807L;
        ClippingSampleStream[] streams = clippingStreams;
        int i = 0;
        while (i < streams.length) {
            ClippingSampleStream clippingsamplestream = streams[i];
            if (clippingsamplestream != null) {
                clippingsamplestream.sentEos = false;
            }
            i++;
        }
        long seekPositionUs = mediaPeriod.seekToUs(positionUs);
        // The resulting position must be the requested one or lie inside the clip.
        if (seekPositionUs != positionUs && (seekPositionUs < startUs || endUs != 0x8000000000000000L && seekPositionUs > endUs)) {
            flag = false;
        }
        Assertions.checkArgument(flag);
        return seekPositionUs;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
