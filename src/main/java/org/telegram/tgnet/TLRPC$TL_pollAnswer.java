package org.telegram.tgnet;

import unnamed.TLResponse;

/** An answer of a poll; option is the bytes that name it in votes and correct answers. */
public class TLRPC$TL_pollAnswer extends TLResponse {
    public String text;
    public byte[] option;
}
