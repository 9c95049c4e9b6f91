package unnamed;

public final class ImmutableLists {
    private ImmutableLists() {
    }

    /** Wraps the first size slots of contents without copying them. */
    public static ImmutableArrayList asImmutableList(int size, Object[] contents) {
        return new ImmutableArrayList(contents, size);
    }
}
