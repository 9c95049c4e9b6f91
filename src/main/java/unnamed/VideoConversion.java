package unnamed;

/** The conversion job as TaskRunnable2 starts it (the same job as ConvertJob). */
public class VideoConversion extends ConvertJob {
    public VideoConversion(ChatInfo message, ChatItem item) {
        this.message = message;
        this.item = item;
    }
}
