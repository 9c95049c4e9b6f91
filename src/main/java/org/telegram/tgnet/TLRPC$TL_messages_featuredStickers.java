package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.StatusEvent;
import unnamed.TLResponse;

/** The featured sticker sets (StatusEvent each) and the hash of the list. */
public class TLRPC$TL_messages_featuredStickers extends TLResponse {
    public long hash;
    public final ArrayList<StatusEvent> sets = new ArrayList<>();
}
