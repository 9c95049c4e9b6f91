/*
 * A list of cues copied from the given collection when it is built, plus one shared marker
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Subtitle cues shown together. */
public class CueGroup extends ArrayList<Object> {
    public static final CueGroupMarker MARKER = new CueGroupMarker();

    public CueGroup(Collection<?> cues) {
        super(cues);
    }
}
