/*
 * Exercises PhenotypeFlagLoader through a small Long subclass. The flag is read from a
 * shared-preferences file, from a content-provider URI, or from a Gservices provider, and it falls
 * back to its default when none of them has a value. setUp resets the loader's static context, its
 * cached Gservices access and the UriCache, so no test starts with state left by another. The last
 * test checks the config rules the constructor enforces and the need for an application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GmsFlagTest {

    /**
     * A minimal typed flag: the loader either hands it a preferences file to read from or a raw
     * string to parse.
     */
    static final class LongFlag extends PhenotypeFlagLoader<Long> {
        LongFlag(FlagConfig config, String name, Long value) {
            super(config, name, value);
        }

        @Override
        public Long readFromPrefs(SharedPreferences prefs) {
            // The test writes "p:limit" and reads it back, so here prefsKey joins the config's
            // "p:" prefix to the flag name.
            return prefs.getLong(prefsKey, 0L);
        }

        @Override
        public Long parseValue(String value) {
            // Provider values arrive as strings such as "7" and are turned into a Long here.
            return Long.parseLong(value);
        }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This state is static and shared by all loaders, so it is reset here to keep one test's
        // provider or permission result from reaching the next.
        PhenotypeFlagLoader.appContext = app;
        PhenotypeFlagLoader.gservicesAccess = null;
        UriCache.instances.clear();
    }

    @Test
    public void readsFlagFromPrefsFileElseDefault() {
        // Only the preferences file name is set, so the value comes either from the "flags" file
        // or from the default 3.
        LongFlag flag = new LongFlag(new FlagConfig("flags", null, "g:", "p:", false, false), "limit", 3L);
        // Nothing is stored yet, so the default 3 is returned.
        assertEquals(Long.valueOf(3), flag.getValue());
        app.getSharedPreferences("flags", 0).edit().putLong("p:limit", 40L).commit();
        assertEquals(Long.valueOf(40), flag.getValue());
    }

    @Test
    public void readsFlagFromProviderUriAndSeesChanges() {
        Uri uri = PhenotypeUris.getPhenotypeUri();
        assertEquals("content://com.google.android.gms.phenotype/com.google.android.gms.clearcut.public", uri.toString());
        PhenotypeProviderStub provider = Robolectric.setupContentProvider(PhenotypeProviderStub.class, "com.google.android.gms.phenotype");
        // Only the URI is set here, so the flag is read through the stub provider.
        LongFlag flag = new LongFlag(new FlagConfig(null, uri, "g:", "p:", false, false), "limit", 3L);
        provider.put(uri, "p:limit", "7");
        assertEquals(Long.valueOf(7), flag.getValue());
        // The second read returns 8, so the loader must not keep the first value it got for this
        // URI.
        provider.put(uri, "p:limit", "8");
        assertEquals(Long.valueOf(8), flag.getValue());
    }

    @Test
    public void gservicesNeedsPermissionAndBypassSkipsProvider() {
        Uri uri = PhenotypeUris.getPhenotypeUri();
        PhenotypeProviderStub phenotype = Robolectric.setupContentProvider(PhenotypeProviderStub.class, "com.google.android.gms.phenotype");
        PhenotypeProviderStub gservices = Robolectric.setupContentProvider(PhenotypeProviderStub.class, "com.google.android.gsf.gservices");
        phenotype.put(uri, "p:limit", "7");
        gservices.put(GservicesProvider.CONTENT_URI, "g:limit", "9");
        // A fifth argument of true makes the loader try Gservices under "g:limit" before the
        // phenotype provider.
        LongFlag gservicesFirst = new LongFlag(new FlagConfig(null, uri, "g:", "p:", true, false), "limit", 3L);
        // Without the permission Gservices is not read.
        assertEquals(Long.valueOf(7), gservicesFirst.getValue());

        Shadows.shadowOf(app).grantPermissions(Binder.getCallingPid(), Binder.getCallingUid(), "com.google.android.providers.gsf.permission.READ_GSERVICES");
        // Clears the cached access result so that the newly granted permission is checked on the
        // next read.
        PhenotypeFlagLoader.gservicesAccess = null;
        assertEquals(Long.valueOf(9), gservicesFirst.getValue());

        gservices.put(GservicesProvider.CONTENT_URI, "gms:phenotype:phenotype_flag:debug_bypass_phenotype", "true");
        // A sixth argument of true makes the loader obey the bypass flag set just above, so it
        // skips the provider's 7 and returns the default 3.
        LongFlag providerOnly = new LongFlag(new FlagConfig(null, uri, "g:", "p:", false, true), "limit", 3L);
        assertEquals(Long.valueOf(3), providerOnly.getValue());
    }

    @Test
    public void configErrorsAndMissingInit() {
        // The constructor rejects both a config with neither a file nor a URI and a config with
        // both.
        for (FlagConfig config : new FlagConfig[]{new FlagConfig(null, null, "", "", false, false), new FlagConfig("f", Uri.parse("content://x"), "", "", false, false)}) {
            try {
                new LongFlag(config, "x", 0L);
                fail();
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().startsWith("Must pass"));
            }
        }
        // With no application context set, reading a value is expected to throw
        // IllegalStateException.
        PhenotypeFlagLoader.appContext = null;
        try {
            new LongFlag(new FlagConfig("flags", null, "", "", false, false), "x", 0L).getValue();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
