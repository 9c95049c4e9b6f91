package org.telegram.tgnet;

/** TL types that the code names as members of TLRPC; the others are top-level TLRPC$ classes. */
public class TLRPC {
    public static class TL_messageMediaGeo extends unnamed.TLResponse {
        public double lat;
        public double _long;
    }

    public static class TL_messageMediaVenue extends TL_messageMediaGeo {
        public String title;
        public String address;
    }

    public static class TL_textWithEntities extends unnamed.TLResponse {
        public String text;
    }
}
