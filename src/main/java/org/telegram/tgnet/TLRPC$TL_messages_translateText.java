package org.telegram.tgnet;

import unnamed.TLResponse;

/** Asks for a text in another language; the answer is a TL_textWithEntities. */
public class TLRPC$TL_messages_translateText extends TLResponse {
    public String text;
    public String to_lang;
}
