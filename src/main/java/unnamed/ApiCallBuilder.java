package unnamed;

/** A call to a Play-services service: what runs it and its method key. */
public class ApiCallBuilder {
    public LocationSettingsCallback executor;
    public int methodKey;

    public ApiCallBuilder build() {
        return this;
    }
}
