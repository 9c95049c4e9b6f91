package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;

public class NetChatsSecureTest extends NetTestBase {

    private ActionHost openForm(String type, String... values) {
        Bundle args = new Bundle();
        args.putString("type", type);
        PassportScreen screen = new PassportScreen(args);
        activity.actionBarLayout.presentFragment(screen);
        for (int i = 0; i < values.length; i++) {
            screen.form.fields[i].setText(values[i]);
        }
        screen.form.fields[6].onEditorAction(EditorInfo.IME_ACTION_DONE);
        return screen.form;
    }

    @Test
    public void secureValueSavedOrItsErrorShown() {
        long me = signIn("+1 555 0100");
        ActionHost address = openForm("address", "1 Main St", "", "Springfield");
        waitFor(() -> address.listView.getAdapter().getCount() == 1);
        assertEquals("1 Main St, Springfield", server.secureValueOf(me, "address"));
        assertEquals("Entries: 1", address.countView.getText().toString());

        ActionHost unknown = openForm("horoscope", "Leo");
        waitFor(() -> "SECURE_TYPE_INVALID".contentEquals(unknown.countView.getText()));
        assertTrue(unknown.entries.isEmpty());
    }
}
