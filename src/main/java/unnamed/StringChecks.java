package unnamed;

public abstract class StringChecks {
    public static final int mode = 0;
}
