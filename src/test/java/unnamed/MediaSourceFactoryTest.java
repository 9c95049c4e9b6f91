/*
 * Checks static defaults that a media-source factory is built with: the no-op DRM case in
 * SharedDefaults.NO_OP_1, the choice of metadata decoder, the track-type list, and load-error
 * retry policy and delay. Every case is built from plain objects and run under plain JUnit, with
 * no Android runner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;

/** The pieces a media-source factory is built with: the SharedDefaults DRM, load-error and metadata cases. */
public class MediaSourceFactoryTest {
    /**
     * Long.MIN_VALUE + 1, the unset time. getRetryDelay returns it for errors treated as fatal,
     * and the no-op seek map reports it as its duration.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Builds a TrackFormat with only the MIME type and DRM init data set. Any non-null
     * drmInitData, even a bare Object, makes the format protected.
     */
    private static TrackFormat format(String mimeType, Object drmInitData) {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = mimeType;
        builder.drmInitData = drmInitData;
        return new TrackFormat(builder);
    }

    @Test
    public void factoryRefusesDrmContentAndPicksMetadataDecoders() {
        SharedDefaults drm = SharedDefaults.NO_OP_1;
        Query events = new Query();
        TrackFormat clear = format("video/avc", null);
        TrackFormat protectedFormat = format("video/avc", new Object());
        // Clear content gets no session and support type 0. Protected content gets support type 1
        // and a session already in the error state, with error code 6001 and a NoDataReason as the
        // cause.
        assertNull(drm.getSource(events, clear));
        assertEquals(0, drm.getSupportType(clear));
        Source session = drm.getSource(events, protectedFormat);
        assertEquals(Source.STATE_ERROR, session.getState());
        assertEquals(6001, session.getError().errorCode);
        assertTrue(session.getError().getCause() instanceof NoDataReason);
        assertEquals(1, drm.getSupportType(protectedFormat));
        assertSame(Decision.INSTANCE, drm.getDecision(events, protectedFormat));
        assertFalse(drm.getSeekMap().isSeekable());
        assertEquals(TIME_UNSET, drm.getSeekMap().getDurationUs());

        // Only metadata MIME types get a decoder. ID3 gets Id3MetadataParser, while emsg and DVB
        // AIT share EmsgAitDecoder with modes 1 and 0. Any other type, null included, throws
        // IllegalArgumentException naming that type.
        TrackFormat id3 = format("application/id3", null);
        assertTrue(drm.isMetadataMimeType(id3));
        assertFalse(drm.isMetadataMimeType(clear));
        assertTrue(drm.createDecoder(id3) instanceof Id3MetadataParser);
        assertEquals(1, ((EmsgAitDecoder) drm.createDecoder(format("application/x-emsg", null))).mode);
        assertEquals(0, ((EmsgAitDecoder) drm.createDecoder(format("application/vnd.dvb.ait", null))).mode);
        try {
            drm.createDecoder(clear);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Attempted to create decoder for unsupported MIME type: video/avc", e.getMessage());
        }
        try {
            drm.createDecoder(format(null, null));
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // addIfSupported keeps a type only once and leaves out type 5, so two adds of 2 and one of
        // 5 leave just [2].
        ArrayList<Integer> trackTypes = new ArrayList<>();
        SharedDefaults.addIfSupported(2, trackTypes);
        SharedDefaults.addIfSupported(2, trackTypes);
        SharedDefaults.addIfSupported(5, trackTypes);
        assertEquals(1, trackTypes.size());
        assertEquals(Integer.valueOf(2), trackTypes.get(0));
    }

    @Test
    public void loadErrorPolicyFallsBackOnlyForListedHttpStatuses() {
        // A 404 on attempt 1 gives type 1 for 300000 ms, type 2 for 60000 ms, or no decision,
        // depending on the RetryOptions. Under options that allow a fallback, a 401 or a non-HTTP
        // IOException still gives none.
        LoadFailureInfo notFound = new LoadFailureInfo(new HttpStatusException(404), 1);
        RetryDecision location = SharedDefaults.resolveRetryPolicy(new RetryOptions(2, 0, 2, 0), notFound);
        assertEquals(1, location.type);
        assertEquals(300000L, location.durationMs);
        RetryDecision track = SharedDefaults.resolveRetryPolicy(new RetryOptions(1, 0, 3, 1), notFound);
        assertEquals(2, track.type);
        assertEquals(60000L, track.durationMs);
        assertNull(SharedDefaults.resolveRetryPolicy(new RetryOptions(1, 0, 1, 0), notFound));
        assertNull(SharedDefaults.resolveRetryPolicy(new RetryOptions(2, 0, 2, 0), new LoadFailureInfo(new HttpStatusException(401), 1)));
        assertNull(SharedDefaults.resolveRetryPolicy(new RetryOptions(2, 0, 2, 0), new LoadFailureInfo(new IOException(), 1)));
    }

    @Test
    public void retryDelayGrowsPerAttemptUntilFatal() {
        // Plain IOExceptions get 0 ms on attempt 1, 2000 ms on attempt 3 and 5000 ms on attempt 9.
        // FileNotFoundException, ParserException and RpcException 2008 (even wrapped two causes
        // deep) return the unset time, while RpcException 2000 gets 1000 ms on attempt 2.
        assertEquals(0L, SharedDefaults.getRetryDelay(new LoadFailureInfo(new IOException(), 1)));
        assertEquals(2000L, SharedDefaults.getRetryDelay(new LoadFailureInfo(new IOException(), 3)));
        assertEquals(5000L, SharedDefaults.getRetryDelay(new LoadFailureInfo(new IOException(), 9)));
        assertEquals(TIME_UNSET, SharedDefaults.getRetryDelay(new LoadFailureInfo(new FileNotFoundException(), 2)));
        assertEquals(TIME_UNSET, SharedDefaults.getRetryDelay(new LoadFailureInfo(new ParserException("bad data"), 2)));
        IOException wrapped = new IOException(new RuntimeException(new RpcException(2008)));
        assertEquals(TIME_UNSET, SharedDefaults.getRetryDelay(new LoadFailureInfo(wrapped, 2)));
        assertEquals(1000L, SharedDefaults.getRetryDelay(new LoadFailureInfo(new RpcException(2000), 2)));
    }
}
