package org.telegram.tgnet;

import unnamed.TLResponse;

/** Asks for the full profile of a user. */
public class TLRPC$TL_users_getFullUser extends TLResponse {
    public long id;
}
