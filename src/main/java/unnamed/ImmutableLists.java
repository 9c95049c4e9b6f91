package unnamed;

public abstract class ImmutableLists {
    public static final ListFactory FACTORY = new ListFactory();
}
