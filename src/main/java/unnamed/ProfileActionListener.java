/*
 * A dialog click listener that holds the chat and user state captured when the dialog was built,
 * and on any click opens the rights editor of the given ProfileActivity. When a participant is
 * known, its admin rights, banned rights and rank are passed on; otherwise the editor gets null
 * rights and an empty rank.
 */
package unnamed;

import android.content.DialogInterface;

import org.telegram.ui.ProfileActivity;

public final class ProfileActionListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;
    public final ParticipantInfo participant;
    public final int chatId;
    public final ChatFull chatFull;
    public final UserFull userFull;
    public final boolean isChannel;

    /**
     * The constructor argument named mid is stored as chatId and passed to openRightsEdit as its
     * first argument.
     */
    public ProfileActionListener(ProfileActivity activity, ParticipantInfo participant,
                                 int mid, ChatFull chatFull, UserFull userFull, boolean isChannel) {
        this.activity = activity;
        this.participant = participant;
        this.chatId = mid;
        this.chatFull = chatFull;
        this.userFull = userFull;
        this.isChannel = isChannel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileActivity activity = this.activity;
        int chatId = this.chatId;
        ChatFull chatFull = this.chatFull;
        UserFull userFull = this.userFull;
        boolean isChannel = this.isChannel;
        if (participant != null) {
            activity.openRightsEdit(chatId, chatFull, userFull, participant.admin_rights, participant.banned_rights, participant.rank, isChannel);
        } else {
            activity.openRightsEdit(chatId, chatFull, userFull, null, null, "", isChannel);
        }
    }
}
