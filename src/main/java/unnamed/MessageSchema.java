package unnamed;

/**
 * The lite new-instance schema of MessageSchemas.
 */
public class MessageSchema {
}
