package unnamed;

/** Owner of a camera type selector, whose rows follow the chosen type. */
public interface CameraTypeListener {
}
