/*
 * Builds two schema constants once, when the class loads. LITE_SCHEMA is always set, but
 * FULL_SCHEMA can be null, so callers must check it before use.
 */
package unnamed;

public abstract class MessageSchemas {
    public static final MessageSchema FULL_SCHEMA;
    public static final MessageSchema LITE_SCHEMA;
    
    static {
        MessageSchema current = (MessageSchema)null;
        // Loaded reflectively; stays null when the class is unavailable
        try {
            Class<?> aClass;
            aClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            // A failed cast is caught as well, so an instance of the wrong type also leaves
            // FULL_SCHEMA null.
            current = (MessageSchema)aClass.getDeclaredConstructor().newInstance();
        } catch (Exception exception) {}
        FULL_SCHEMA = current;
        LITE_SCHEMA = new MessageSchema();
    }
}
