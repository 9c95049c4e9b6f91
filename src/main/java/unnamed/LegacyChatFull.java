package unnamed;

/** Full info of a profile in the older layout: only its about text. */
public class LegacyChatFull implements UserFull {
    public String about;
}
