package unnamed;

import org.telegram.tgnet.AbstractSerializedData;

/**
 * The base of every object of the messaging protocol: requests, answers and the objects they carry.
 */
public class TLResponse extends ApiObject {
    /** Reads the fields that follow the constructor id; an object without fields reads nothing. */
    public void readParams(AbstractSerializedData stream, boolean exception) {
    }
}
