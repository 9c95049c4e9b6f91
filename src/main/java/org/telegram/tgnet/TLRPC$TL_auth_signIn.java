package org.telegram.tgnet;

import unnamed.TLResponse;

/** auth.signIn: signs in with the phone, the code hash and the code. */
public class TLRPC$TL_auth_signIn extends TLResponse {
    public String phone_number;
    public String phone_code_hash;
    public String phone_code;
}
