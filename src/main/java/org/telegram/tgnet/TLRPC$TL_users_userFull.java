package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.BotInfo;
import unnamed.TLResponse;

/** The full profile of a user: for a bot, its bot_info. */
public class TLRPC$TL_users_userFull extends TLResponse {
    public BotInfo bot_info;
    public final ArrayList users = new ArrayList();
}
