/*
 * Numbers the tracks of one program. Each generateNewId call advances trackNumber and rebuilds
 * formatId as the program number, a slash and the track number. checkInitialized throws until the
 * first such call.
 */
package unnamed;

/** Gives the readers of a program their track numbers and format ids. */
public final class TrackSetup {
    /**
     * MIN_VALUE marks that no id has been generated yet.
     */
    private static final int ID_UNSET = Integer.MIN_VALUE;

    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackNumber = ID_UNSET;
    public String formatId;

    public TrackSetup(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber + "/";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        // Example: with first id 1 and increment 256, program 5 gets trackNumber 1 and formatId
        // "5/1", then 257 and "5/257".
        trackNumber = trackNumber == ID_UNSET ? firstTrackId : trackNumber + trackIdIncrement;
        formatId = prefix + trackNumber;
    }

    public void checkInitialized() {
        if (trackNumber == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
    }
}
