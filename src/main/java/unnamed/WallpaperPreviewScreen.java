/*
 * Fragment that holds the values a wallpaper preview draws: four colours, pattern colour,
 * rotation, intensity and motion, plus the accent, wallpaper and colorType given at construction.
 * createView sets up the action bar and builds a PreviewPage with this screen, so the page can
 * read the values through the static getters. Until something writes them, colours and motion are
 * zero, rotation is 45 and intensity 0.5. colorType stays mutable after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.telegram.tgnet.TLRPC$TL_wallPaper;
import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * Wallpaper preview. With colorType 2 the user edits the colours on this screen; otherwise the
 * preview shows the accent's colours.
 */
public class WallpaperPreviewScreen extends BaseFragment {
    public final ThemeAccent accent;
    public final TLRPC$TL_wallPaper wallpaper;
    public int colorType;
    public int backgroundColor;
    public int gradientColor1;
    public int gradientColor2;
    public int gradientColor3;
    public int patternColor;
    public int rotation = 45;
    public float intensity = 0.5f;
    public int motion;
    public PreviewPage page;

    public WallpaperPreviewScreen(ThemeAccent accent, TLRPC$TL_wallPaper wallpaper, int colorType) {
        this.accent = accent;
        this.wallpaper = wallpaper;
        this.colorType = colorType;
    }

    /**
     * Each static getter reads the live field on every call, so a change to a field shows on the
     * next read.
     */
    public static int getColorType(WallpaperPreviewScreen screen) {
        return screen.colorType;
    }

    public static int getBackgroundColor(WallpaperPreviewScreen screen) {
        return screen.backgroundColor;
    }

    public static int getGradientColor1(WallpaperPreviewScreen screen) {
        return screen.gradientColor1;
    }

    public static int getGradientColor2(WallpaperPreviewScreen screen) {
        return screen.gradientColor2;
    }

    public static int getGradientColor3(WallpaperPreviewScreen screen) {
        return screen.gradientColor3;
    }

    public static int getPatternColor(WallpaperPreviewScreen screen) {
        return screen.patternColor;
    }

    public static ThemeAccent getAccent(WallpaperPreviewScreen screen) {
        return screen.accent;
    }

    public static int getRotation(WallpaperPreviewScreen screen) {
        return screen.rotation;
    }

    public static float getIntensity(WallpaperPreviewScreen screen) {
        return screen.intensity;
    }

    public static int getMotion(WallpaperPreviewScreen screen) {
        return screen.motion;
    }

    public static TLRPC$TL_wallPaper getWallpaper(WallpaperPreviewScreen screen) {
        return screen.wallpaper;
    }

    @Override
    public View createView(Context context) {
        // Back-button clicks go to a CloseOnBack built with this screen.
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        // The title comes from the WallpaperPreview string resource, with its key name passed
        // alongside.
        actionBar.setTitle(LocaleController.getString(R.string.WallpaperPreview, "WallpaperPreview"));
        // The page is kept in the page field as well as being returned as fragmentView, so the
        // screen can still reach it after createView.
        page = new PreviewPage(this, context);
        fragmentView = page;
        return fragmentView;
    }
}
