package unnamed;

/**
 * Writes one message type: its size, and its fields through writer, the FieldWriterHelper of the
 * output the message goes to.
 */
public interface ProtoSchema {
    int getSerializedSize(Object message);

    void writeTo(ProtoMessage message, Object writer);
}
