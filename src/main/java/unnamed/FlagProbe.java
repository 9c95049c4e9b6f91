package unnamed;

/**
 * A boolean Gservices flag, false when it is not set.
 */
public final class FlagProbe {
    public final String key;

    public FlagProbe(String key) {
        this.key = key;
    }

    public Boolean load() {
        String value = GservicesProvider.getString(PhenotypeFlagLoader.appContext.getContentResolver(), key);
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
    }
}
