package unnamed;

/** Colours of a theme accent; 0 means unset. */
public class ThemeAccent {
    public long backgroundColor;
    public long gradientColor1;
    public long gradientColor2;
    public long gradientColor3;
    public int patternColor;
}
