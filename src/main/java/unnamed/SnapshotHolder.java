/*
 * Copies a three-part Payload into typed final fields; a part of the wrong type makes its cast
 * throw ClassCastException.
 */
package unnamed;

public final class SnapshotHolder {
    public final Long timestamp;
    public final LocationEntry payload;
    public final Boolean flag;

    public SnapshotHolder(Payload source) {
        timestamp = (Long) source.first;
        payload = (LocationEntry) source.second;
        flag = (Boolean) source.third;
    }

}
