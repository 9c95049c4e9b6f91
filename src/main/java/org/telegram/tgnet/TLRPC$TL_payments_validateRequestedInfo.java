package org.telegram.tgnet;

import unnamed.TLResponse;

/** Checks the order information that a payment form asks for. */
public class TLRPC$TL_payments_validateRequestedInfo extends TLResponse {
}
