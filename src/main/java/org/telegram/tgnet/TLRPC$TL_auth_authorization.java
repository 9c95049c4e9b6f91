package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.User;

/** auth.authorization: the signed-in user. */
public class TLRPC$TL_auth_authorization extends TLResponse {
    public User user;
}
