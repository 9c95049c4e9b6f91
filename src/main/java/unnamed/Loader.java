/*
 * Declares one method, load, which takes a scope and a results list.
 */
package unnamed;

import java.util.ArrayList;

public interface Loader {
    void load(Scope scope, ArrayList results);
}
