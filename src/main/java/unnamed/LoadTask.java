package unnamed;

/** A story load: the story id it asks for. */
public class LoadTask {
    public final int storyId;

    public LoadTask(int storyId) {
        this.storyId = storyId;
    }
}
