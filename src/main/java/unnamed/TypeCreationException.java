package unnamed;

/**
 * A type's instance cannot be constructed (for example an EnumMap of an unknown key class).
 */
public final class TypeCreationException extends RuntimeException {
    public TypeCreationException(String message) {
        super(message);
    }
}
