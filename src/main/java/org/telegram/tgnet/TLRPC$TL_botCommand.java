package org.telegram.tgnet;

import unnamed.TLResponse;

/** A bot's slash command (without the slash) and what it does. */
public class TLRPC$TL_botCommand extends TLResponse {
    public String command;
    public String description;
}
