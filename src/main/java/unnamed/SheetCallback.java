package unnamed;

/** Told of an action picked in a sheet. */
public interface SheetCallback {
    void onSheetAction(SheetEvent event);
}
