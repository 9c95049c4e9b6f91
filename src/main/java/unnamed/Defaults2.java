/*
 * Holds one shared ObjectPool, created once when the class loads.
 */
package unnamed;

public abstract class Defaults2 {
  public static final ObjectPool pool = new ObjectPool(22);
}
