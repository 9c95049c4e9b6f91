package unnamed;

import android.content.Context;

/** Set up with the context, options and player it serves. */
public interface ItemListener {
    void initialize(Context context, InitOptions options, PlayerHandle player);
}
