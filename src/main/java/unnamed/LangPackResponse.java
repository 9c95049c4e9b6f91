package unnamed;

import java.util.ArrayList;

/** The languages the server lists, as TLRPC$TL_langPackLanguage objects. */
public class LangPackResponse extends TLResponse {
    public final ArrayList<Object> objects = new ArrayList<>();
}
