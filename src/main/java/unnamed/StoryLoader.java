package unnamed;

import java.util.HashMap;

/** Keeps the stories loaded so far by id. */
public class StoryLoader {
    public final HashMap<Integer, Object> loaded = new HashMap<>();

    public static Object load(StoryLoader loader, LoadTask task) {
        return loader.loaded.get(task.storyId);
    }
}
