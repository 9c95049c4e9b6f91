/*
 * One shared CueGroup with an empty cue list; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

import java.util.Collections;

/** A group without cues. */
public final class EmptyCueGroup extends CueGroup {
    public static final EmptyCueGroup INSTANCE = new EmptyCueGroup();

    private EmptyCueGroup() {
        super(Collections.emptyList());
    }
}
