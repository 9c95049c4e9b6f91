package unnamed;

/** Holds the progress dialog while it shows. */
public class DialogHolder {
    public ProgressAlert dialog;
}
