package unnamed;

/** The source of tag styles of an owner. */
public interface StyleProvider extends StyleResolver {
}
