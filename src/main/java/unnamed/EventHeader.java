package unnamed;

/**
 * The header of a telemetry log request.
 */
public final class EventHeader {
    public String appId;
    public String appVersion;
    public LanguageTagList languages;
    public boolean enabled;
    public String modelName;
    public String tag;
    public String version;
    public int releaseCode;
    public String sdkVersion;
}
