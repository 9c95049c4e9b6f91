package unnamed;

/** IndexedList under the name whose lists say isImmutable() for a partial view. */
public abstract class AbstractListBase extends IndexedList {
    public static final Result DEFAULT = EmptyResult.INSTANCE;

    public boolean isImmutable() {
        return false;
    }

    @Override
    public boolean isPartialView() {
        return isImmutable();
    }
}
