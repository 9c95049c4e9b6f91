package unnamed;

/** A list whose rows are rebuilt on update. */
public interface ListHost {
    void updateRows();
}
