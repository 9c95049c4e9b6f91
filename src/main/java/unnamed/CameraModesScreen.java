package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.ui.ToggleScreen;

import it.owlgram.android.OwlConfig;

/**
 * Camera mode selector: one round button per mode (auto, night, HDR, auto-fix, landscape); the
 * chosen mode, kept for the next visit, shows its icon cut out of a white disk; over them the switch
 * of its floating hint.
 */
public class CameraModesScreen extends ToggleScreen {
    public static final int MODES = 5;
    public final ModeButton[] buttons = new ModeButton[MODES];
    public int currentMode = OwlConfig.getPreferences().getInt("cameraMode", CameraModeView.DEFAULT_MODE);

    public static class ModeButton extends CameraModeView {
        public ModeButton(Context context, int mode) {
            super(context, mode);
        }
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        frameLayout.setBackgroundColor(0xFF000000);
        LinearLayout row = new LinearLayout(context);
        for (int mode = 0; mode < MODES; mode++) {
            ModeButton button = new ModeButton(context, mode);
            int chosen = mode;
            button.imageView.setOnClickListener(v -> selectMode(chosen));
            buttons[mode] = button;
            row.addView(button, new LinearLayout.LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56)));
        }
        buttons[currentMode].setCutoutVisible(true, false);
        frameLayout.addView(row, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        return fragmentView = frameLayout;
    }

    public void selectMode(int mode) {
        if (mode == currentMode) {
            return;
        }
        buttons[currentMode].setCutoutVisible(false, true);
        currentMode = mode;
        OwlConfig.putInt("cameraMode", mode);
        buttons[mode].setCutoutVisible(true, true);
    }
}
