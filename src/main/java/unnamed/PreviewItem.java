package unnamed;

/** A message preview that is loaded in the background. */
public class PreviewItem {
    public boolean isLoaded;
}
