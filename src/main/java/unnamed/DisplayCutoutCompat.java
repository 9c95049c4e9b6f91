/*
 * Wraps a DisplayCutout so that two wrappers compare and hash by the cutout they hold.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
  public final DisplayCutout cutout;

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // An exact class match is required, so a subclass instance is never equal to this one.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    DisplayCutoutCompat that = (DisplayCutoutCompat) other;
    return ObjectUtils.equals(cutout, that.cutout);
  }

  public int hashCode() {
    // A null cutout hashes to 0.
    return cutout == null ? 0 : cutout.hashCode();
  }

  public String toString() {
    return "DisplayCutoutCompat{" + cutout + "}";
  }

  public DisplayCutoutCompat(DisplayCutout cutout) {
    this.cutout = cutout;
  }
}
