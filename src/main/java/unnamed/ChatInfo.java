package unnamed;

/** A chat; its fields come with the files that read them. */
public class ChatInfo {
}
