/*
 * Static factory whose every call returns a new, empty ApiCallBuilder.
 */
package unnamed;

public final class ApiCallBuilders {
    private ApiCallBuilders() {
    }

    public static ApiCallBuilder newBuilder() {
        return new ApiCallBuilder();
    }
}
