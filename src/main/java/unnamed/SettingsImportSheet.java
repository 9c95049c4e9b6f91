package unnamed;

import android.content.Context;

/** Sheet that offers to import the settings backup of a message. */
public class SettingsImportSheet extends BottomSheet {
    public SettingsImportSheet(Context context) {
        super(context);
    }
}
