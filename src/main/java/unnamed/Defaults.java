/*
 * Abstract Marker whose one constant, Spec(2), is created once at class initialization.
 */
package unnamed;

public abstract class Defaults implements Marker {
    public static final Spec DEFAULT_SPEC = new Spec(2);
}
