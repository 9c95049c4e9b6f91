package unnamed;

/** Network connection info as built. */
public final class CodeB extends CodeA {
}
