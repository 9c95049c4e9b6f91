package org.telegram.tgnet;

import unnamed.TLResponse;

/** A language that the server offers: ids, names and codes ("pt-BR"). */
public class TLRPC$TL_langPackLanguage extends TLResponse {
    public String id;
    public String name;
    public String unofficialName;
    public String code;
    public String baseCode;
    public String alias;
}
