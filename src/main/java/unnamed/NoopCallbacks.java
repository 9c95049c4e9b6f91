/*
 * Implements extractor output callbacks whose behavior depends on kind: kind 0 ignores the seek
 * map and the end of tracks and hands out dummy track outputs, while any other kind throws
 * UnsupportedOperationException from each call.
 */
package unnamed;

public final class NoopCallbacks implements ExtractorOutput {
    public final int kind;

    public NoopCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        switch (this.kind) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void endTracks() {
        switch (this.kind) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final TrackOutput track(int id, int type) {
        switch (this.kind) {
            case 0:
                // A new dummy output is made on each call, whatever the id and type.
                return new DummyTrackOutput();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
