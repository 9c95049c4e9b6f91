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

    /** Asks for the venues near a point, nearest first. */
    public static class TL_messages_getVenues extends unnamed.TLResponse {
        public double lat;
        public double _long;
    }

    public static class TL_messages_venues extends unnamed.TLResponse {
        public final java.util.ArrayList<TL_messageMediaVenue> venues = new java.util.ArrayList<>();
    }

    /** Asks for the saved secure value of a type. */
    public static class TL_account_getSecureValue extends unnamed.TLResponse {
        public String type;
    }

    /** The saved data of the secure values asked for. */
    public static class TL_secureValues extends unnamed.TLResponse {
        public final java.util.ArrayList<String> values = new java.util.ArrayList<>();
    }

    /** Asks whether a username is free. */
    public static class TL_account_checkUsername extends unnamed.TLResponse {
        public String username;
    }

    public static class TL_boolFalse extends unnamed.TLResponse {
    }

    public static class TL_textWithEntities extends unnamed.TLResponse {
        public String text;
    }
}
