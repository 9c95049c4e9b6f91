/*
 * Maps a 0 to 1000 SeekBar linearly onto MIN_SIZE to MAX_SIZE bytes. Only drags by the user report
 * the picked size to onSelected. setSize runs the inverse mapping to place the bar.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Settings cell with a slider over file sizes from MIN_SIZE to MAX_SIZE; moving it reports the
 * picked size in bytes to onSelected.
 */
public abstract class SizeSelectionCallback extends FrameLayout {
    /**
     * 512,000 bytes.
     */
    public static final int MIN_SIZE = 500 * 1024;
    /**
     * 104,857,600 bytes.
     */
    public static final int MAX_SIZE = 100 * 1024 * 1024;
    public final SeekBar seekBar;
    private int size = MIN_SIZE;

    public SizeSelectionCallback(Activity parentActivity) {
        super(parentActivity);
        seekBar = new SeekBar(parentActivity);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser check stops the setProgress call inside setSize from firing
                // onSelected.
                if (fromUser) {
                    // Uses long arithmetic because 104,345,600 × 1000 overflows an int. For
                    // example, progress 500 gives 512,000 + 52,172,800 = 52,684,800.
                    size = MIN_SIZE + (int) ((long) (MAX_SIZE - MIN_SIZE) * progress / 1000);
                    onSelected(size);
                }
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, LayoutHelper.createFrame(-1, 38));
    }

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
        // The inverse mapping truncates, so a size can land up to one step below its exact
        // position. size keeps the raw value even if the bar clamps it.
        seekBar.setProgress((int) ((long) (value - MIN_SIZE) * 1000 / (MAX_SIZE - MIN_SIZE)));
    }

    public abstract void onSelected(int size);
}
