package unnamed;

/** Android client info of a log request. */
public class AndroidClientData {
}
