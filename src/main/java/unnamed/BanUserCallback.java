package unnamed;

/** Bans the sender from the chat after its messages were deleted. */
public interface BanUserCallback {
    void banUser(ChatInfo chat, ChatFull user);
}
