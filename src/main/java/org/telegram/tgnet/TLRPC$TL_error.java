package org.telegram.tgnet;

import unnamed.TLResponse;

/** An error answer of the server: the code and its text, for example 400 PHONE_CODE_INVALID. */
public class TLRPC$TL_error extends TLResponse {
    public int code;
    public String text;

    public TLRPC$TL_error() {
    }

    public TLRPC$TL_error(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
