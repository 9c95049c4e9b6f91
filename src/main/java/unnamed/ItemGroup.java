package unnamed;

/** A group of chat list items. */
public class ItemGroup {
}
