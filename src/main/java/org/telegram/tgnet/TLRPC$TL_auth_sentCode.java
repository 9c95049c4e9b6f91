package org.telegram.tgnet;

import unnamed.TLResponse;

/** auth.sentCode: the code was sent; its hash goes with auth.signIn. */
public class TLRPC$TL_auth_sentCode extends TLResponse {
    public String phone_code_hash;
}
