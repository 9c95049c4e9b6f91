package unnamed;

/** A DRM session: its state and, when it failed, the error. */
public interface Source {
    int STATE_ERROR = 1;

    int getState();

    SourceError getError();
}
