package org.telegram.tgnet;

import unnamed.TLResponse;

/** A document named in a request: id, access hash and file reference. */
public class TLRPC$TL_inputDocument extends TLResponse {
    public long id;
    public long access_hash;
    public byte[] file_reference;
}
