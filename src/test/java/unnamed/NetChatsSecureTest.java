package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;

public class NetChatsSecureTest extends NetTestBase {

    private ActionHost fill(String type, String... values) {
        ActionHost form = ((PassportScreen) tapThrough(type, "Choose")).form;
        for (int i = 0; i < values.length; i++) {
            form.fields[i].setText(values[i]);
        }
        form.fields[6].onEditorAction(EditorInfo.IME_ACTION_DONE);
        return form;
    }

    @Test
    public void secureValueSavedOrItsErrorShown() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        openSettings("Passport");
        ActionHost address = fill("address", "1 Main St", "", "Springfield");
        waitFor(() -> address.listView.getAdapter().getCount() == 1);
        assertEquals("1 Main St, Springfield", server.secureValueOf(me, "address"));
        assertEquals("Entries: 1", address.countView.getText().toString());

        // A value the server refuses (the session is gone) shows its error and is not listed.
        tapThrough("Back", "Passport");
        server.reset();
        ActionHost email = fill("email", "ann@example.org");
        waitFor(() -> "AUTH_KEY_UNREGISTERED".contentEquals(email.countView.getText()));
        assertTrue(email.entries.isEmpty());
    }
}
