package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.PendingActionScreen;

@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest extends ScreenTest {

    @Test
    public void pendingActionRunsOnApplyOnlyWhileNotDiscarded() {
        int[] runs = new int[1];
        PendingActionScreen screen = open(new PendingActionScreen("Delete the draft", () -> runs[0]++));
        tapMenu(screen, "Discard");
        tapMenu(screen, "Apply");
        assertTrue(isOpen(screen));
        assertEquals("Nothing to apply", screen.infoView.getText().toString());

        screen = open(new PendingActionScreen("Delete the draft", () -> runs[0]++));
        tapMenu(screen, "Apply");
        assertFalse(isOpen(screen));
        assertEquals(1, runs[0]);
    }

    @Test
    public void editScreenBackAsksOnlyWhenChangedAndDoneSaves() {
        ArrayList<String> saved = new ArrayList<>();
        EditScreen screen = open(new EditScreen("Ann", saved::add));
        tapBack(screen);
        assertFalse(isOpen(screen));
        assertNull(ShadowDialog.getLatestDialog());

        screen = open(new EditScreen("Ann", saved::add));
        screen.editField.setText("Bob");
        tapBack(screen);
        assertTrue(isOpen(screen));
        confirmAlert();
        assertFalse(isOpen(screen));

        screen = open(new EditScreen("Ann", saved::add));
        screen.editField.setText("Bob");
        tapMenu(screen, "Done");
        assertFalse(isOpen(screen));
        assertEquals(Arrays.asList("Bob"), saved);
    }

    @Test
    public void editFragmentSaveStaysOpenAndThenBackCloses() {
        ArrayList<String> saved = new ArrayList<>();
        EditFragment screen = open(new EditFragment("Ann", saved::add));
        screen.editField.setText("Bob");
        tapMenu(screen, "Save");
        assertTrue(isOpen(screen));
        assertEquals("Saved", screen.statusView.getText().toString());
        assertEquals(Arrays.asList("Bob"), saved);
        tapBack(screen);
        assertFalse(isOpen(screen));
    }

    @Test
    public void editorFragmentAsksBeforeLeavingUnappliedChanges() {
        ArrayList<String> applied = new ArrayList<>();
        EditorFragment screen = open(new EditorFragment("Ann", applied::add));
        screen.editField.setText("Bob");
        tapBack(screen);
        assertTrue(isOpen(screen));
        assertTrue(latestAlert().isShowing());
        tapMenu(screen, "Apply");
        assertEquals(Arrays.asList("Bob"), applied);
        tapBack(screen);
        assertFalse(isOpen(screen));
    }

    @Test
    public void textEditorHostClosesOnBack() {
        TextEditorHost screen = open(new TextEditorHost());
        tapBack(screen);
        assertFalse(isOpen(screen));
    }

    @Test
    public void editorScreenImeNextMovesAndDoneAppliesTrimmedValues() {
        ArrayList<String[]> applied = new ArrayList<>();
        String[] hints = {"First", "Last", "Phone", "About"};
        EditorScreen screen = open(new EditorScreen(hints, new String[]{"", "", "", ""}, applied::add));
        screen.fields[0].setText(" Ann ");
        screen.fields[0].onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(screen.fields[1].isFocused());
        screen.fields[3].onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Ann", applied.get(0)[0]);
        assertEquals("Ann", screen.fields[0].getText().toString());

        screen.fields[1].setText("Lee ");
        tapMenu(screen, "Apply");
        assertEquals("Lee", screen.fields[1].getText().toString());
        assertTrue(isOpen(screen));
        tapBack(screen);
        assertFalse(isOpen(screen));
    }

    @Test
    public void actionHostImeMovesFocusAndDoneAddsEntryThroughPostedRefresh() {
        ActionHost[] host = new ActionHost[1];
        open(new BaseFragment() {
            @Override
            public View createView(Context context) {
                return host[0] = new ActionHost(context);
            }
        });
        ActionHost form = host[0];
        assertEquals(View.VISIBLE, form.emptyView.getVisibility());
        form.fields[4].onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(form.fields[5].isFocused());
        form.fields[0].setText("Ann");
        form.fields[2].setText("Paris");
        form.fields[6].onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        ListView list = form.listView;
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Ann, Paris", list.getAdapter().getItem(0));
        assertEquals(View.GONE, form.emptyView.getVisibility());
        assertEquals("Entries: 1", form.countView.getText().toString());
        assertEquals("", form.fields[0].getText().toString());
    }
}
