package unnamed;

/** Android client info as built. */
public final class BuiltAndroidClientData extends AndroidClientData {
}
