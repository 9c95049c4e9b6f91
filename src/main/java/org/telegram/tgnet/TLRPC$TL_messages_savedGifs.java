package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.GifDocument;
import unnamed.TLResponse;

/** The user's saved GIFs, newest first. */
public class TLRPC$TL_messages_savedGifs extends TLResponse {
    public final ArrayList<GifDocument> gifs = new ArrayList<>();
}
