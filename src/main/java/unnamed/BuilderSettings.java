package unnamed;

/**
 * What a media-source factory is configured with (the provider of the DRM session manager for
 * each item, a SourceFactory such as the DRM-unsupported SharedDefaults).
 */
public interface BuilderSettings {
}
