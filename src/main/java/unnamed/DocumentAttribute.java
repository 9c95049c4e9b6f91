/*
 * Reads the attributes of a file from a serialized stream. TLdeserialize picks one of three
 * constructor ids and fills only the field that constructor carries. readVector checks the vector
 * magic, reads a count and then calls TLdeserialize once per item, adding each result to the
 * caller's list.
 */
package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.AbstractSerializedData;

/**
 * An attribute of a file in a secret-chat message: its name, picture size, or that it is animated.
 */
public class DocumentAttribute extends TLResponse {
    public static final int VECTOR = 0x1cb5c415;
    public String file_name;
    public int w, h;
    public boolean animated;

    public static DocumentAttribute TLdeserialize(AbstractSerializedData stream, int constructor, boolean exception) {
        DocumentAttribute result = new DocumentAttribute();
        // Each known constructor sets only its own fields, and the rest keep their defaults: a
        // null name, a zero size, not animated.
        switch (constructor) {
            case 0x15590068 -> result.file_name = stream.readString(exception);
            case 0x6c37c15c -> {
                result.w = stream.readInt32(exception);
                result.h = stream.readInt32(exception);
            }
            case 0x11b58939 -> result.animated = true;
            // When exception is false, an unknown constructor yields null instead of throwing, and
            // readVector treats that null as a failed read.
            default -> {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in DocumentAttribute", constructor));
                }
                return null;
            }
        }
        return result;
    }

    /** Reads a vector of attributes into list; false when the stream holds no such vector. */
    public static boolean readVector(AbstractSerializedData stream, ArrayList list, boolean exception) {
        int magic = stream.readInt32(exception);
        if (magic != VECTOR) {
            if (exception) {
                throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
            }
            return false;
        }
        // A zero or negative count skips the loop, so the method returns true without adding
        // anything.
        int count = stream.readInt32(exception);
        for (int a = 0; a < count; a++) {
            DocumentAttribute object = TLdeserialize(stream, stream.readInt32(exception), exception);
            // The read stops with false at the first bad item, and the list keeps the items added
            // before it, so the caller may be left with a partial list.
            if (object == null) {
                return false;
            }
            list.add(object);
        }
        return true;
    }
}
