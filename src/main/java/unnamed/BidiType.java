package unnamed;

/** A text-direction algorithm. */
public class BidiType {
}
