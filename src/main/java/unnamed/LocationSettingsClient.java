package unnamed;

/** Settings client of the location service: reads run their call against the service client. */
public class LocationSettingsClient {
    public final ApiClient client;

    public LocationSettingsClient(ApiClient client) {
        this.client = client;
    }

    /** Runs the call with a new completion source and returns its task. */
    public Task doRead(int mode, ApiCallBuilder call) {
        LocationSettingsResult result = new LocationSettingsResult();
        try {
            call.executor.onLocationSettingsResult(client, result);
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result.task;
    }

    /** Sends the settings request one way; the task completes once the service has it. */
    public Task sendRequest(LocationSettingsRequest request) {
        ApiCallBuilder call = ApiCallBuilders.newBuilder();
        call.executor = new ParcelAdapter(request, 0);
        return doRead(0, call.build());
    }
}
