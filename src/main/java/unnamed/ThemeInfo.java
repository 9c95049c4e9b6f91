package unnamed;

public class ThemeInfo {
}
