/*
 * Declares per-message operations taking the message as an untyped Object: create, clear, compare,
 * merge, hash, size, validity check, writing through a writer, and parsing a byte range with a
 * context.
 */
package unnamed;

public interface MessageCodec {
    void clear(Object message);

    Object newInstance();

    boolean isEqualField(Object message, Object other);

    void mergeField(Object message, Object other);

    void writeTo(Object message, FieldWriterHelper writer);

    void parseFrom(Object message, byte[] data, int offset, int length, ParseContext context);

    int getSerializedSize(Object message);

    int computeHashCode(Object message);

    boolean isInitialized(Object message);
}
