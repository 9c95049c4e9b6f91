package unnamed;

public class ChatItem {
}
