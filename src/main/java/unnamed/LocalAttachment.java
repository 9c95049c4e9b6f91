package unnamed;

/** A message's file on this device. */
public class LocalAttachment {
    public String localPath;
}
