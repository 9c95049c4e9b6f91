package unnamed;

/** A cell of a list (CellData). */
public class CellData {
}
