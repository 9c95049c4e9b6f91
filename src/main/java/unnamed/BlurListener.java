package unnamed;

/** A playlist listener whose shader also samples the blurred copy. */
public interface BlurListener extends PlaylistListener {
}
