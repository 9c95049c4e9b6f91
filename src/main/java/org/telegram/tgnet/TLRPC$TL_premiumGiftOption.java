package org.telegram.tgnet;

import unnamed.TLResponse;

/**
 * A gift of premium months that a gift action offers.
 */
public class TLRPC$TL_premiumGiftOption extends TLResponse {
}
