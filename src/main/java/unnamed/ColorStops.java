/*
 * Pairs an int array with a float array of the same length (two, three or four entries), filled in
 * argument order; the two-entry constructor takes its floats before its ints.
 */
package unnamed;

public final class ColorStops {
    public final int[] intValues;
    public final float[] floatValues;

    public ColorStops(float f, float f2, int i, int i2) {
        this.intValues = new int[]{i, i2};
        this.floatValues = new float[]{f, f2};
    }

    public ColorStops(int i, int i2, int i3, float f, float f2, float f3) {
        this.intValues = new int[]{i, i2, i3};
        this.floatValues = new float[]{f, f2, f3};
    }

    public ColorStops(int i, int i2, int i3, int i4, float f, float f2, float f3, float f4) {
        this.intValues = new int[]{i, i2, i3, i4};
        this.floatValues = new float[]{f, f2, f3, f4};
    }
}
