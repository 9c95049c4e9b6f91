package unnamed;

/** Bans the sender from the chat after its messages were deleted. */
public interface ParticipantListener2 {
    void banUser(ChatInfo chat, ChatFull user);
}
