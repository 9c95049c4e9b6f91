/*
 * Builds a picture size from a serialized stream; the constructor id decides which fields follow.
 */
package unnamed;

import org.telegram.tgnet.AbstractSerializedData;

/**
 * A picture size of a file's thumb: empty, or its type letter with width, height and bytes.
 */
public class PhotoSize extends TLResponse {
    public String type;
    public int w, h, size;

    public static PhotoSize TLdeserialize(AbstractSerializedData stream, int constructor, boolean exception) {
        PhotoSize result = new PhotoSize();
        // This layout carries only the type.
        if (constructor == 0x0e17e23c) {
            result.type = stream.readString(exception);
        } else if (constructor == 0x75c78e60) {
            // Fields are read in stream order: type, width, height, then byte size.
            result.type = stream.readString(exception);
            result.w = stream.readInt32(exception);
            result.h = stream.readInt32(exception);
            result.size = stream.readInt32(exception);
        } else if (exception) {
            throw new RuntimeException(String.format("can't parse magic %x in PhotoSize", constructor));
        } else {
            return null;
        }
        return result;
    }
}
