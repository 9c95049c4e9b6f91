package org.telegram.tgnet;

import unnamed.TLResponse;

/** Checks the order information that a payment form asks for. */
public class TLRPC$TL_payments_validateRequestedInfo extends TLResponse {
    public String street_line1;
    public String city;
    public String country_iso2;
    public String post_code;
}
