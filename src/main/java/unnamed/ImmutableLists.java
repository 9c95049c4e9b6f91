package unnamed;

public final class ImmutableLists {
    public static final ListFactory FACTORY = new ListFactory();

    private ImmutableLists() {
    }

    /** Wraps the first size slots of contents without copying them. */
    public static ImmutableArrayList asImmutableList(int size, Object[] contents) {
        return new ImmutableArrayList(contents, size);
    }
}
