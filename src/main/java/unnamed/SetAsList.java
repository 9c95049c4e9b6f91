package unnamed;

/** The list view that a read-only set caches of its elements. */
public abstract class SetAsList extends IndexedList {
}
