package unnamed;

/**
 * A square grid of modules, addressed by column x and row y; true is a dark module.
 */
public final class BitGrid {
    public final int size;
    public final int height;
    private final boolean[] bits;

    public BitGrid(int width, int height) {
        this.size = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * size + x];
    }

    public void flip(int x, int y) {
        bits[y * size + x] ^= true;
    }

    /** Sets every module of the rectangle at (left, top). */
    public void setRegion(int left, int top, int width, int height) {
        if (left < 0 || top < 0 || width < 1 || height < 1 || left + width > size || top + height > this.height) {
            throw new IllegalArgumentException("Region outside the grid");
        }
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                bits[y * size + x] = true;
            }
        }
    }
}
