/*
 * A single-method callback that receives a Scope and an initial Result.
 */
package unnamed;

public interface Subscriber {
    void subscribe(Scope scope, Result initial);
}
