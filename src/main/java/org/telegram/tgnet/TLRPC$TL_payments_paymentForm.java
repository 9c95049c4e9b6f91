package org.telegram.tgnet;

import unnamed.TLResponse;

/** The payment form of an invoice: what is bought, its price in the currency's smallest unit, the payer's saved card, whether it is paid. */
public class TLRPC$TL_payments_paymentForm extends TLResponse {
    public long form_id;
    public String title;
    public String currency;
    public long total_amount;
    public boolean can_save_credentials;
    public TLRPC$TL_paymentSavedCredentialsCard saved_credentials;
    public boolean paid;
}
