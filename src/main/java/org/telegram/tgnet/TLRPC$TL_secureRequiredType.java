package org.telegram.tgnet;

import unnamed.TLResponse;

/** A kind of secure value that a form asks for, such as "personal_details" or "address". */
public class TLRPC$TL_secureRequiredType extends TLResponse {
    public String type;
}
