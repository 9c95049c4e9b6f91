package unnamed;

/** A descriptor of an MP4 esds box. */
public abstract class BaseDescriptor {
}
