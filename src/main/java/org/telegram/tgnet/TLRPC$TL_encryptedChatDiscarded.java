package org.telegram.tgnet;

import unnamed.EncryptedChat;

/** A secret chat that one side has ended. */
public class TLRPC$TL_encryptedChatDiscarded extends EncryptedChat {
}
