/*
 * Pairs an account index with either a ChatFull or a ChatEntity; peerType is 1 for the ChatFull
 * form and 0 for the ChatEntity form.
 */
package unnamed;

public final class PeerEntry extends SelectableEntry {
    public final int peerType;

    public PeerEntry(int selectedAccount, ChatFull user) {
        super(user, selectedAccount, EntryTypes.USER);
        this.peerType = 1;
    }

    public PeerEntry(int selectedAccount, ChatEntity encryptedChat) {
        super(encryptedChat, selectedAccount, EntryTypes.CHAT);
        this.peerType = 0;
    }
}
