package unnamed;

import java.util.ArrayList;

/** Deletes the confirmed messages of a dialog. */
public interface ParticipantListener {
    void deleteMessages(long dialogId, ArrayList<Integer> ids);
}
