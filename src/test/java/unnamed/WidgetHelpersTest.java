package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetHelpersTest extends ScreenTest {

    @Test
    public void storageUsageShowsTheAppsSizeAndClosingResetsItsLoaderOnce() {
        LoaderScreen screen = openSettings("Storage usage");
        waitFor(() -> screen.resultView.length() > 0);
        assertTrue(screen.resultView.getText().toString().matches("[0-9.]+ [KMG]?B"));
        tap("Back");
        assertTrue(screen.loader.reset);
        assertEquals(0, screen.loaders.tasks.size());
    }
}
