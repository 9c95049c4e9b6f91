package org.telegram.tgnet;

import unnamed.DialogFilterBase;

/** The folder of all chats; it has no fields of its own. */
public class TLRPC$TL_dialogFilterDefault extends DialogFilterBase {
}
