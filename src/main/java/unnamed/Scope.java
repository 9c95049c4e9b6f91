package unnamed;

/** The scope a loader, reset or subscription acts in. */
public class Scope {
}
