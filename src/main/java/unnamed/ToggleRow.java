package unnamed;

/** A row with a switch; holds its state. */
public class ToggleRow {
    public boolean checked;
}
