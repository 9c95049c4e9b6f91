package org.telegram.tgnet;

import unnamed.TLResponse;

/** langpack.getLanguages: asks for the languages of an app's language pack. */
public class TLRPC$TL_langpack_getLanguages extends TLResponse {
    public String lang_pack;
}
