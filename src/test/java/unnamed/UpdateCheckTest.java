package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class UpdateCheckTest {
    private final Object[] answer = new Object[1];

    private Object check(Locale locale, boolean beta) throws InterruptedException {
        UpdateCheckThread thread = new UpdateCheckThread(locale, beta, new UpdateCallback() {
            @Override
            public void onChanged() {
            }

            @Override
            public void onSuccess(UpdateResult result) {
                answer[0] = result;
            }

            @Override
            public void onError(Exception e) {
                answer[0] = e;
            }
        }, new ProgressEvent());
        thread.start();
        thread.join(5000);
        return answer[0];
    }

    @After
    public void clearServer() {
        UpdateServer.INSTANCE.clear();
    }

    @Test
    public void checkFindsTheNewestReleaseWithNotesInTheLocaleLanguage() throws Exception {
        UpdateServer.INSTANCE.publish(5, "https://updates.invalid/5.apk", false, Map.of("en", "Fixes", "it", "Correzioni"));
        UpdateServer.INSTANCE.publish(7, "https://updates.invalid/7.apk", true, Map.of("en", "Beta fixes"));
        UpdateResult stable = (UpdateResult) check(Locale.ITALIAN, false);
        assertEquals("5 https://updates.invalid/5.apk Correzioni", stable.version + " " + stable.fileLink + " " + stable.notes);
        UpdateResult beta = (UpdateResult) check(Locale.ITALIAN, true);
        assertEquals("7 Beta fixes", beta.version + " " + beta.notes);
    }

    @Test
    public void noNewerReleaseAnswersAnEmptyResultAndAnUnreachableServerAnError() throws Exception {
        UpdateServer.INSTANCE.publish(BuildFlags.VERSION_CODE, "https://updates.invalid/same.apk", false, Map.of("en", "Same"));
        UpdateResult none = (UpdateResult) check(Locale.ENGLISH, true);
        assertEquals(0, none.version);
        assertNull(none.fileLink);
        UpdateServer.INSTANCE.offline = true;
        assertTrue(check(Locale.ENGLISH, false) instanceof java.io.IOException);
    }
}
