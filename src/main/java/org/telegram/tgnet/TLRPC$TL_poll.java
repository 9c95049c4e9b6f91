package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.TLResponse;

/** A poll: its question and answers; a quiz has one correct answer. */
public class TLRPC$TL_poll extends TLResponse {
    public long id;
    public boolean quiz;
    public boolean multipleChoice;
    public boolean publicVoters;
    public String question;
    public final ArrayList<TLRPC$TL_pollAnswer> answers = new ArrayList<>();
}
