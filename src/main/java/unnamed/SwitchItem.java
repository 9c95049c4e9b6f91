package unnamed;

/** One of two exclusive switches. */
public class SwitchItem {
    public boolean checked;
}
