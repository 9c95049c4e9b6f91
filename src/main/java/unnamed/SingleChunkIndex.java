/*
 * A chunk index with a single chunk at timeUs, whose cues apply only from that time on.
 */
package unnamed;

import java.util.List;

public final class SingleChunkIndex implements ChunkIndex {
    public final CueGroup cues;
    public final long timeUs;

    public SingleChunkIndex(long timeUs, CueGroup emptyChunkIndex) {
        this.timeUs = timeUs;
        this.cues = emptyChunkIndex;
    }

    @Override // unnamed.ChunkIndex
    public final int getChunkCount() {
        return 1;
    }

    @Override // unnamed.ChunkIndex
    public final int getChunkIndex(long timeUs) {
        // With timeUs 1000, a query of 500 gives 0, while 1000 or later gives -1.
        return this.timeUs > timeUs ? 0 : -1;
    }

    @Override // unnamed.ChunkIndex
    public final long getChunkTimeUs(int chunkIndex) {
        // Any index other than 0 fails the argument check.
        Assertions.checkArgument(chunkIndex == 0);
        return this.timeUs;
    }

    @Override // unnamed.ChunkIndex
    public final List getCues(long timeUs) {
        CueGroup result;
        // Queries at or after timeUs get the stored cues; earlier ones get the shared empty group.
        if (timeUs >= this.timeUs) {
            result = this.cues;
        } else {
            CueGroupMarker marker = CueGroup.MARKER;
            result = EmptyCueGroup.INSTANCE;
        }
        return result;
    }
}
