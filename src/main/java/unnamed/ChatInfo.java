package unnamed;

public class ChatInfo {
}
