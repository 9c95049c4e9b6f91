package org.telegram.tgnet;

import unnamed.TLResponse;

/** A contact of the signed-in user. */
public class TLRPC$TL_contact extends TLResponse {
    public long user_id;
    public boolean mutual;
}
