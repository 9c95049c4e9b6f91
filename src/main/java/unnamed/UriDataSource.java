/*
 * Interface for a data source addressed by URI. open receives a request spec and returns a long,
 * close may throw several transfer exceptions, and listeners, response headers and the URI are
 * exposed.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface UriDataSource extends DataSourceBase {
    void addTransferListener(TransferListener transferListener);
    
    void close() throws DataSourceException, HttpResponseException, ConnectionException, TimeoutException, ProtocolException;
    
    Map getResponseHeaders();
    
    Uri getUri();
    
    long open(RequestSpec paramDataSpec) throws IOException;
}
