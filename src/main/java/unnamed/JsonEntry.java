package unnamed;

import org.json.JSONObject;

/**
 * One object of a JSON status list.
 */
public final class JsonEntry {
    public final JSONObject json;

    public JsonEntry(JSONObject json) {
        this.json = json;
    }
}
