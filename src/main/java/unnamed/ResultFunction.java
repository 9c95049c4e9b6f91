/*
 * Maps a single input object to a result object.
 */
package unnamed;

public interface ResultFunction {
    Object apply(Object input);
}
