package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;

/** The results of a poll; a quiz's solution is shown after voting (flag 0x10). */
public class TLRPC$TL_pollResults extends TLResponse {
    public int flags;
    public String solution;
    public ArrayList solutionEntities = new ArrayList();
}
