package unnamed;

/** The fused location client; its calls run through the ApiManager. */
public class LocationApi extends ResultSender {
    public LocationApi(ApiManager apiManager) {
        this.apiManager = apiManager;
    }
}
