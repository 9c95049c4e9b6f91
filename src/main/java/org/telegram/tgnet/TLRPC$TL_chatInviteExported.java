package org.telegram.tgnet;

import unnamed.TLResponse;

/**
 * An invite link of a chat.
 */
public class TLRPC$TL_chatInviteExported extends TLResponse {
}
