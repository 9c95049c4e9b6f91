package org.telegram.tgnet;

import unnamed.TLResponse;

/** Payment credentials given by a Google Pay token. */
public class TLRPC$TL_inputPaymentCredentialsGooglePay extends TLResponse {
    public String payment_token;
}
