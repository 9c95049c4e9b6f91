package org.telegram.tgnet;

import unnamed.TLResponse;

/** messages.featuredStickersNotModified: the featured sets are still those of the hash the app sent. */
public class TLRPC$TL_messages_featuredStickersNotModified extends TLResponse {
}
