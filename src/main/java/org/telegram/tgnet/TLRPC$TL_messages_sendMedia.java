package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.InputPeer;
import unnamed.TLResponse;

/** Sends a poll, a GIF or a file to a peer; correct_answers names the options of a quiz's right answers. */
public class TLRPC$TL_messages_sendMedia extends TLResponse {
    public InputPeer peer;
    public TLRPC$TL_messageMediaPoll media;
    /** A GIF to send instead of a poll; silent sends it without a sound. */
    public unnamed.GifDocument document;
    public boolean silent;
    /** A file to send instead, with its caption as the message's text. */
    public String file_name;
    public byte[] file_bytes;
    public String message = "";
    public final ArrayList<byte[]> correct_answers = new ArrayList<>();
}
