package unnamed;

/** Told the volume that a slider sets. */
public interface VolumeListener {
    void setVolume(int volume);
}
