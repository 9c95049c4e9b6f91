/*
 * Wraps the given map of packs in a new PackTask on each call.
 */
package unnamed;

import java.util.HashMap;

public class Packer {
    public PackTask pack(HashMap packs) {
        return new PackTask(packs);
    }
}
