// Stand-in for the androidx.fragment dialog fragment class; G() marks it dismissed.
package androidx.fragment.app;

public class c {
    public boolean dismissed;

    public void G() {
        dismissed = true;
    }
}
