package unnamed;

/** An item of a chat list. */
public class ChatItem {
    /** Video edit state read by the conversion job; -1 marks an unset time. */
    public String path;
    public long startTime = -1;
    public long avatarStartTime = -1;
    public long endTime = -1;
    public long duration;
    public int rWidth;
    public int rHeight;
    public int rotation;
    public int oWidth;
    public int oHeight;
    public int frameRate;
    public int bitrate;
    public int originalBitrate;
    public boolean skipFpsCap;
    public Watermark watermark;
    public java.util.ArrayList overlays;
    public String filterPath;
    public Filter filter;
    public boolean isMuted;
    public boolean keepAudio;
    public volatile boolean converting;
    public volatile boolean canceled;
}
