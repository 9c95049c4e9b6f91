package unnamed;

/** A document attached to a message being composed. */
public class DocumentAttachment {
}
