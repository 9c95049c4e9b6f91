package unnamed;

/** One saved item: its id, its title and the object it stands for (an ApiEntity when from the server). */
public class SavedEntry {
    public final long id;
    public final String title;
    public final Object entity;

    public SavedEntry(long id, String title, Object entity) {
        this.id = id;
        this.title = title;
        this.entity = entity;
    }
}
