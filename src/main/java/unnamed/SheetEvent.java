package unnamed;

/** An action picked in a sheet. */
public class SheetEvent {
}
