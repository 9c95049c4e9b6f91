package unnamed;

/** Told how many bytes a data source has read. */
public interface TransferListener {
    void onBytesTransferred(UriDataSource source, int bytes);
}
