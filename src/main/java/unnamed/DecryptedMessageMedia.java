/*
 * Base type for decrypted-message media objects, with many generic fields. fromMagic maps a 32-bit
 * constructor id, already read from the stream, to a new instance of the matching media subclass.
 * It then has that instance read its own parameters from the stream's current position. An unknown
 * id either throws or gives null, depending on the exception flag, which is also passed on to
 * readParams.
 */
package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.AbstractSerializedData;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaAudio;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaAudio_layer8;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaContact;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaDocument;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaDocument_layer101;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaDocument_layer8;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaEmpty;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaExternalDocument;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaGeoPoint;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaPhoto;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaPhoto_layer8;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaVenue;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaVideo;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaVideo_layer17;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaVideo_layer8;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaWebPage;

public abstract class DecryptedMessageMedia extends TLResponse {
    /**
     * Nothing in this class reads or writes these value slots; they are left for subclasses.
     */
    public int intValue;
    public long longValue;
    public double doubleValue;
    public String stringValue;
    public byte[] bytesValue;

    public int secondInt;
    public long secondLong;
    public double secondDouble;
    public String secondString;
    public byte[] secondBytes;

    public int thirdInt;
    public long thirdLong;
    public String thirdString;

    public int fourthInt;
    public long fourthLong;
    public String fourthString;

    public int fifthInt;
    public String fifthString;

    public int sixthInt;
    public String sixthString;

    public int seventhInt;
    public String seventhString;

    public String firstName;
    public String secondName;
    public String thirdName;
    public String fourthName;

    /**
     * Created for each instance, so two instances never share one list.
     */
    public ArrayList entries = new ArrayList();

    public static DecryptedMessageMedia fromMagic(AbstractSerializedData stream, int magic, boolean exception) {
        DecryptedMessageMedia result = null;
        // The ids are signed ints, so those with the top bit set appear negative. One media kind
        // can have several ids for different layers; document and video each have three here, and
        // photo and audio two each.
        switch (magic) {
            case -1760785394:
                result = new TLRPC$TL_decryptedMessageMediaVideo();
                break;
            case -1978796689:
                result = new TLRPC$TL_decryptedMessageMediaVenue();
                break;
            case 2063502050:
                result = new TLRPC$TL_decryptedMessageMediaDocument_layer101();
                break;
            case -1332395189:
                result = new TLRPC$TL_decryptedMessageMediaDocument_layer8();
                break;
            case 893913689:
                result = new TLRPC$TL_decryptedMessageMediaGeoPoint();
                break;
            case 1474341323:
                result = new TLRPC$TL_decryptedMessageMediaAudio();
                break;
            case 1619031439:
                result = new TLRPC$TL_decryptedMessageMediaAudio_layer8();
                break;
            case 1380598109:
                result = new TLRPC$TL_decryptedMessageMediaVideo_layer17();
                break;
            case 1485441687:
                result = new TLRPC$TL_decryptedMessageMediaContact();
                break;
            case 1790809986:
                result = new TLRPC$TL_decryptedMessageMediaDocument();
                break;
            case -452652584:
                result = new TLRPC$TL_decryptedMessageMediaWebPage();
                break;
            case -235238024:
                result = new TLRPC$TL_decryptedMessageMediaPhoto();
                break;
            case 144661578:
                result = new TLRPC$TL_decryptedMessageMediaEmpty();
                break;
            case -90853155:
                result = new TLRPC$TL_decryptedMessageMediaExternalDocument();
                break;
            case 846826124:
                result = new TLRPC$TL_decryptedMessageMediaPhoto_layer8();
                break;
            case 1290694387:
                result = new TLRPC$TL_decryptedMessageMediaVideo_layer8();
                break;
        }
        // With exception false, an unknown id returns null without reading anything, so the caller
        // must handle null. %x prints a negative id in two's complement, so -1 would show as
        // ffffffff.
        if (result == null && exception) {
            throw new RuntimeException(String.format("can't parse magic %x in DecryptedMessageMedia", magic));
        }
        if (result != null) {
            result.readParams(stream, exception);
        }
        return result;
    }
}
