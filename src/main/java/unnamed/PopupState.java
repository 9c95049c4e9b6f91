package unnamed;

/** Whether a screen's popup is showing. */
public class PopupState {
    public boolean showing;
}
