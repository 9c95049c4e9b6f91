/*
 * Reads and writes a TL-style record made of a constructor id, the about string and the pinned
 * message id, in that order. deserialize rejects any other id, throwing when exception is true and
 * returning null otherwise.
 */
package unnamed;

import org.telegram.tgnet.NativeByteBuffer;

/** What is stored about a chat in user_settings: its about text and pinned message. */
public class UserSettings extends TLResponse {
    public static final int constructor = 0x3b5b9cc1;
    public String about;
    public int pinnedMessageId;

    public static UserSettings deserialize(NativeByteBuffer stream, int constructor, boolean exception) {
        if (constructor != UserSettings.constructor) {
            if (exception) {
                throw new RuntimeException("can't parse magic " + constructor + " in UserSettings");
            }
            return null;
        }
        UserSettings settings = new UserSettings();
        settings.about = stream.readString(exception);
        settings.pinnedMessageId = stream.readInt32(exception);
        return settings;
    }

    public byte[] serialize() {
        NativeByteBuffer stream = new NativeByteBuffer(256);
        stream.writeInt32(constructor);
        // A null about is written as an empty string, so it reads back as "" rather than null.
        stream.writeString(about == null ? "" : about);
        stream.writeInt32(pinnedMessageId);
        byte[] bytes = new byte[stream.position()];
        stream.buffer.flip();
        stream.buffer.get(bytes);
        return bytes;
    }
}
