package org.telegram.tgnet;

import unnamed.TLResponse;

/** auth.sendCode: asks the server to send a sign-in code to a phone. */
public class TLRPC$TL_auth_sendCode extends TLResponse {
    public String phone_number;
}
