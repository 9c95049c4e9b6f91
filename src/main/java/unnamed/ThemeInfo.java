package unnamed;

/** The theme that a chat list item is drawn with. */
public class ThemeInfo {
}
