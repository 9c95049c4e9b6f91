/*
 * Opens a URI through the content resolver, throws away the bytes before the requested position,
 * then reads within the requested length and reports each chunk to the added listeners. open must
 * come before read. close clears the URI and stream and also works on a partly opened source.
 * Open, read and close failures are thrown as DataSourceException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Reads a range of a local file or content URI through the content resolver. */
public final class ContentDataSource implements UriDataSource {
    public final ContentResolver resolver;
    public final List<TransferListener> listeners = new ArrayList<>();
    public Uri uri;
    public InputStream stream;
    /** Bytes left in the range, or -1 when the range runs to the end. */
    public long bytesRemaining;

    public ContentDataSource(Context context) {
        resolver = context.getContentResolver();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        listeners.add(transferListener);
    }

    /** Opens the range; returns its length, or -1 if it runs to the end of an unknown length. */
    @Override
    public long open(RequestSpec spec) throws IOException {
        uri = spec.uri;
        try {
            stream = resolver.openInputStream(uri);
            // openInputStream can return null, so this is reported at open time instead of failing
            // later in read.
            if (stream == null) {
                throw new IOException("No stream for " + uri);
            }
            // Skipped by reading, since skip() may go past the end without saying so.
            byte[] scratch = new byte[4096];
            long toSkip = spec.position;
            while (toSkip > 0) {
                // Reads at most 4096 bytes at a time; a -1 before the position is reached means
                // the file is shorter than the position.
                int skipped = stream.read(scratch, 0, (int) Math.min(scratch.length, toSkip));
                if (skipped == -1) {
                    throw new EOFException("Position " + spec.position + " is past the end");
                }
                toSkip -= skipped;
            }
        } catch (IOException | SecurityException e) {
            // Closes any stream opened before the failure.
            close();
            throw new DataSourceException("Cannot open " + uri, e);
        }
        // The requested length is returned unchecked against the file size, so -1 stays -1.
        bytesRemaining = spec.length;
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        // A bounded range caps each read: length 8192 with 100 bytes left reads at most 100. The
        // cast cannot overflow, because the minimum is never larger than length.
        int toRead = bytesRemaining == -1 ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            // End of stream is normal only for an unbounded range; a bounded range ending early
            // means the file is shorter than requested.
            if (bytesRemaining != -1) {
                throw new DataSourceException("Range ends past the end of " + uri, new EOFException());
            }
            return -1;
        }
        if (bytesRemaining != -1) {
            bytesRemaining -= read;
        }
        for (TransferListener listener : listeners) {
            listener.onBytesTransferred(this, read);
        }
        return read;
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws DataSourceException {
        uri = null;
        // The field is cleared before closing, so even a failed close leaves the source closed,
        // and a second close does nothing.
        InputStream current = stream;
        stream = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException e) {
                throw new DataSourceException("Cannot close", e);
            }
        }
    }
}
