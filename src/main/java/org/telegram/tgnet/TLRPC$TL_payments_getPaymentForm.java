package org.telegram.tgnet;

import unnamed.TLResponse;

/** Asks for the payment form of an invoice, named by its slug. */
public class TLRPC$TL_payments_getPaymentForm extends TLResponse {
    public String slug;
}
