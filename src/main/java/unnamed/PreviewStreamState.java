package unnamed;

/** Whether the preview shows camera frames (STREAMING) or not (IDLE). */
public enum PreviewStreamState {
    IDLE,
    STREAMING
}
