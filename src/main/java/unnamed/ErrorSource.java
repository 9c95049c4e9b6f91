package unnamed;

/** A DRM session that has already failed with an error. */
public final class ErrorSource implements Source {
    public final SourceError error;

    public ErrorSource(SourceError error) {
        this.error = error;
    }

    @Override
    public int getState() {
        return STATE_ERROR;
    }

    @Override
    public SourceError getError() {
        return error;
    }
}
