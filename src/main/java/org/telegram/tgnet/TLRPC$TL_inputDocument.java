package org.telegram.tgnet;

import unnamed.TLResponse;

/** A document named in a request: id (a), access hash (b) and file reference (a_2). */
public class TLRPC$TL_inputDocument extends TLResponse {
    public long a;
    public long b;
    public byte[] a_2;
}
