package unnamed;

public abstract class Checks {

    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
