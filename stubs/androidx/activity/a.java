// Stand-in for the androidx.activity component class whose static a(a) the code calls: marks it reported fully drawn.
package androidx.activity;

public class a {
    public boolean reported;

    public static void a(a activity) {
        activity.reported = true;
    }
}
