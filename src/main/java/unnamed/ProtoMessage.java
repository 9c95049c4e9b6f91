package unnamed;

/**
 * A protobuf-lite message, written by FieldWriterHelper with its ProtoSchema.
 */
public abstract class ProtoMessage extends com.google.android.gms.internal.vision.AbstractMessageLite {
}
