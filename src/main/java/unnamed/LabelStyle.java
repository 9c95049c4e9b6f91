/*
 * Mutable holder pairing label text with a color and a size.
 */
package unnamed;

public final class LabelStyle {
   public int color;
   public String label;
   public int size;
}
