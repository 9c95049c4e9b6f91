/*
 * Holds the shared fields of a dialog filter and provides a factory that turns a serialized
 * constructor id into a concrete filter object. The factory then lets that object read its own
 * parameters from the same stream.
 */
package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.AbstractSerializedData;
import org.telegram.tgnet.TLRPC$TL_dialogFilter;
import org.telegram.tgnet.TLRPC$TL_dialogFilterDefault;

public abstract class DialogFilterBase extends TLResponse {
    public int dialogFilterId;
    public String filterName;
    public int filterType;
    public String emoticon;
    public boolean hasNameChanged;
    public boolean hasEmoticon;
    public boolean contactsIncluded;
    public boolean groupsIncluded;
    public boolean broadcastsIncluded;
    public boolean botsIncluded;
    public boolean excludeMuted;
    public boolean excludeRead;
    public final ArrayList alwaysInclude = new ArrayList();
    public final ArrayList neverInclude = new ArrayList();
    public final ArrayList pinnedDialogs = new ArrayList();

    /**
     * Maps 909284270 to TL_dialogFilterDefault and 1949890536 to TL_dialogFilter. Any other id
     * gives null. With exception true, an unknown id throws a RuntimeException that shows the id
     * in hex. With exception false, it returns null and reads nothing further from the stream.
     */
    public static DialogFilterBase parseFilter(AbstractSerializedData stream, int constructor, boolean exception) {
        DialogFilterBase filter;
        if (constructor != 909284270) {
            filter = constructor != 1949890536 ? null : new TLRPC$TL_dialogFilter();
        } else {
            filter = new TLRPC$TL_dialogFilterDefault();
        }
        if (filter == null && exception) {
            throw new RuntimeException(String.format("can't parse magic %x in DialogFilter", new Object[]{Integer.valueOf(constructor)}));
        } else if (filter != null) {
            // Parameters are read only after a concrete type is chosen, so the stream is consumed
            // by that subclass's own reader.
            filter.readParams(stream, exception);
        }
        return filter;
    }
}
