package org.telegram.tgnet;

import unnamed.TLResponse;

/** Pays a payment form with the card data or a saved card's id; save asks the provider to keep the card. */
public class TLRPC$TL_payments_sendPaymentForm extends TLResponse {
    public long form_id;
    public String credentials;
    public String saved_credentials_id;
    public boolean save_credentials;
}
