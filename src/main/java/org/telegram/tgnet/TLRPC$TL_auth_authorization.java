package org.telegram.tgnet;

import unnamed.TLResponse;
import unnamed.mg1;

/** auth.authorization: the signed-in user. */
public class TLRPC$TL_auth_authorization extends TLResponse {
    public mg1 user;
}
