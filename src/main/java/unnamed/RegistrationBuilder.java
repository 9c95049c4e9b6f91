package unnamed;

/** Collects the parts of a listener registration. */
public final class RegistrationBuilder {
    public Object registerCall;
    public Object client;
    public Object holder;
    public int methodKey;
    public Object features;
    public boolean autoResolve = true;
    public Object releaseCallback;

    public RegistrationBuilder(Object unused) {
    }
}
