package unnamed;

/** One log request as built. */
public final class ChatB extends ChatA {
}
