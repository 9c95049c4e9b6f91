package unnamed;

/** Null checks and string joining helpers. */
public final class NullChecks {
    private NullChecks() {
    }

    public static Object get(java.util.List list, int index) {
        return list.get(index);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The n-th element from the end of a list: 1 is the last. */
    public static Object getFromEnd(java.util.List list, int n) {
        return list.get(list.size() - n);
    }

    /** Shows the string as a notice over the host; the icon and flags are not drawn by the plain notice. */
    public static void show(int res, String key, BulletinHost host, int icon, boolean a, boolean b) {
        host.show(LocaleController.getString(res, key));
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
