package unnamed;

public final class ImmutableLists {
    public static final ListFactory FACTORY = new ListFactory();

    private ImmutableLists() {
    }
}
