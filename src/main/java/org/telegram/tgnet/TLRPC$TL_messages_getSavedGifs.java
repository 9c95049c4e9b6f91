package org.telegram.tgnet;

import unnamed.TLResponse;

/** Asks for the user's saved GIFs, newest first. */
public class TLRPC$TL_messages_getSavedGifs extends TLResponse {
}
