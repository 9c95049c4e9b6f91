package unnamed;

import java.util.ArrayList;

/**
 * What a bot tells of itself: its commands (TL_botCommand each).
 */
public class BotInfo extends TLResponse {
    public long user_id;
    public final ArrayList commands = new ArrayList();
}
