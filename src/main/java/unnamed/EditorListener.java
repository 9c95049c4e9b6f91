package unnamed;

/**
 * Ties an EditorHost to the screen it edits for.
 */
public final class EditorListener {
    public final EditorFragment fragment;

    public EditorListener(EditorFragment fragment) {
        this.fragment = fragment;
    }
}
