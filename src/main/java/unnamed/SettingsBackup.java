package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

/** A backup of the app's own settings: a JSON object of the "owlconfig" preference values. */
public final class SettingsBackup {
    private SettingsBackup() {
    }

    /** The backup that the message's file holds, or null when the file is not a backup. */
    public static JSONObject readBackup(MessageObject message) {
        return read(MessageFiles.getFile(message));
    }

    private static JSONObject read(File file) {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** How many settings of the backup differ from the current ones; 0 for no backup. */
    public static int countChanges(JSONObject backup) {
        if (backup == null) {
            return 0;
        }
        Map<String, ?> current = OwlConfig.getPreferences().getAll();
        int changes = 0;
        for (Iterator<String> keys = backup.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = current.get(key);
            if (value == null || !Objects.equals(String.valueOf(value), String.valueOf(backup.opt(key)))) {
                changes++;
            }
        }
        return changes;
    }

    /** Writes the backup's settings and reloads OwlConfig; with onlyCheck, only tells whether the file is a backup. */
    public static boolean restoreBackup(File file, boolean onlyCheck) {
        JSONObject backup = read(file);
        if (backup == null || onlyCheck) {
            return backup != null;
        }
        SharedPreferences.Editor editor = OwlConfig.getPreferences().edit();
        for (Iterator<String> keys = backup.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = backup.opt(key);
            if (value instanceof Boolean b) {
                editor.putBoolean(key, b);
            } else if (value instanceof Integer i) {
                editor.putInt(key, i);
            } else if (value instanceof Long l) {
                editor.putLong(key, l);
            } else if (value instanceof Number n) {
                editor.putFloat(key, n.floatValue());
            } else if (value instanceof String s) {
                editor.putString(key, s);
            }
        }
        editor.commit();
        OwlConfig.loadConfig();
        return true;
    }

    public static void showChangesResult(int changes, Activity activity) {
        if (activity == null) {
            return;
        }
        String text = changes == 0 ? LocaleController.getString(R.string.SettingsNoChanges, "SettingsNoChanges") : activity.getString(R.string.SettingsChanged, changes);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
