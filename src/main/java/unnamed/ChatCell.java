package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A chat row shown in a frame above the chat. */
public class ChatCell extends FrameLayout {
    public ChatCell(Context context) {
        super(context);
    }
}
