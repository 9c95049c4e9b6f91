package unnamed;

/** Parameters that a view is built with. */
public class ViewParams {
}
