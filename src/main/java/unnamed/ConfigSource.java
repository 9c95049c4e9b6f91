package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The ML modules' stored settings: the id of this installation, made once and kept.
 */
public class ConfigSource {
    public final SharedPreferences preferences;

    public ConfigSource(Context context) {
        preferences = context.getSharedPreferences("ml_config", Context.MODE_PRIVATE);
    }

    public synchronized String getInstanceId() {
        String id = preferences.getString("instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("instance_id", id).apply();
        }
        return id;
    }
}
