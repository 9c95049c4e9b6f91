package org.telegram.tgnet;

import unnamed.TLResponse;

/** account.saveSecureValue: stores the user's value of a secure type. */
public class TLRPC$TL_account_saveSecureValue extends TLResponse {
    public String type;
    public String data;
}
