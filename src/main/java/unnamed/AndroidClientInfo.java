package unnamed;

/**
 * The device part of a ClientInfo.
 */
public record AndroidClientInfo(Integer sdkVersion, String model) {
}
