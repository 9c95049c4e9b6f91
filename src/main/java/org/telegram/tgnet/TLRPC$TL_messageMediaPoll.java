package org.telegram.tgnet;

import unnamed.TLResponse;

/** The media of a poll message: the poll and its results. */
public class TLRPC$TL_messageMediaPoll extends TLResponse {
    public TLRPC$TL_poll poll;
    public TLRPC$TL_pollResults results;
}
