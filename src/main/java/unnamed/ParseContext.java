package unnamed;

/**
 * State of one MessageCodec.parseFrom call.
 */
public final class ParseContext {
}
