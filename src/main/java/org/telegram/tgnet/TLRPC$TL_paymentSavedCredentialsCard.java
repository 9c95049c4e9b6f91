package org.telegram.tgnet;

import unnamed.TLResponse;

/** A card saved with the payment provider, named by its title. */
public class TLRPC$TL_paymentSavedCredentialsCard extends TLResponse {
    public String id;
    public String title;
}
