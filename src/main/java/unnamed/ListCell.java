package unnamed;

/** A cell of a list (ListCell). */
public class ListCell {
}
