package unnamed;

/** The audio specific config of an MP4 decoder config descriptor. */
public final class AudioSpecificInfo {
}
