/*
 * Supplies the colours and settings of a wallpaper being previewed, reading each from the
 * WallpaperPreviewScreen reached through the given PreviewPage. When the screen's colour type is
 * 2, every colour comes straight from the screen's own colour fields. Otherwise each one comes
 * from the current accent, falling back to a theme colour when the accent value is 0. Rotation,
 * intensity, motion and the wallpaper object are always read from the screen itself, so each
 * getter reflects the screen's state at the time of the call.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_wallPaper;

public final class WallpaperColors implements WallpaperColorSource {
    /**
     * Every getter reads through this page's this$0, so values change as the screen changes and
     * nothing is cached here.
     */
    final PreviewPage outer;

    public WallpaperColors(PreviewPage parent) {
        this.outer = parent;
    }

    @Override
    public final int getColor1() {
        int color;
        if (WallpaperPreviewScreen.getColorType(this.outer.this$0) == 2) {
            color = WallpaperPreviewScreen.getBackgroundColor(this.outer.this$0);
        } else {
            color = org.telegram.ui.ActionBar.ThemeHelper.getColor("chat_wallpaper");
            // The accent value is narrowed to int, and 0 counts as unset: an accent background of
            // 0 keeps the theme's chat_wallpaper colour, while any nonzero value replaces it.
            int wallpaperColor = (int) WallpaperPreviewScreen.getAccent(this.outer.this$0).backgroundColor;
            if (wallpaperColor != 0) {
                color = wallpaperColor;
            }
        }
        return color;
    }

    @Override
    public final int getPatternColor() {
        if (WallpaperPreviewScreen.getColorType(this.outer.this$0) == 2) {
            return WallpaperPreviewScreen.getPatternColor(this.outer.this$0);
        }
        // Unlike the other colours, the accent's pattern colour has no theme fallback and is
        // returned even when 0.
        return WallpaperPreviewScreen.getAccent(this.outer.this$0).patternColor;
    }

    @Override
    public final int getColor2() {
        int color;
        if (WallpaperPreviewScreen.getColorType(this.outer.this$0) == 2) {
            // The indexes are shifted by one: colour 2 maps to gradient colour 1, colour 3 to
            // gradient colour 2 and colour 4 to gradient colour 3, both on the screen and on the
            // accent.
            color = WallpaperPreviewScreen.getGradientColor1(this.outer.this$0);
        } else {
            color = org.telegram.ui.ActionBar.ThemeHelper.getColor("chat_wallpaper_gradient_to");
            int gradientColor2 = (int) WallpaperPreviewScreen.getAccent(this.outer.this$0).gradientColor1;
            if (gradientColor2 != 0) {
                color = gradientColor2;
            }
        }
        return color;
    }

    @Override
    public final int getColor3() {
        int color;
        if (WallpaperPreviewScreen.getColorType(this.outer.this$0) == 2) {
            color = WallpaperPreviewScreen.getGradientColor2(this.outer.this$0);
        } else {
            // Same fallback rule as colour 1: the theme key is used only when the accent's second
            // gradient value is 0.
            color = org.telegram.ui.ActionBar.ThemeHelper.getColor("chat_wallpaper_gradient_to2");
            int gradientColor3 = (int) WallpaperPreviewScreen.getAccent(this.outer.this$0).gradientColor2;
            if (gradientColor3 != 0) {
                color = gradientColor3;
            }
        }
        return color;
    }

    @Override
    public final int getColor4() {
        int color;
        if (WallpaperPreviewScreen.getColorType(this.outer.this$0) == 2) {
            color = WallpaperPreviewScreen.getGradientColor3(this.outer.this$0);
        } else {
            // Same fallback rule: the third theme gradient colour is used only when the accent's
            // third gradient value is 0.
            color = org.telegram.ui.ActionBar.ThemeHelper.getColor("chat_wallpaper_gradient_to3");
            int gradientColor4 = (int) WallpaperPreviewScreen.getAccent(this.outer.this$0).gradientColor3;
            if (gradientColor4 != 0) {
                color = gradientColor4;
            }
        }
        return color;
    }

    @Override
    public final int getRotation() {
        return WallpaperPreviewScreen.getRotation(this.outer.this$0);
    }

    @Override
    public final float getIntensity() {
        return WallpaperPreviewScreen.getIntensity(this.outer.this$0);
    }

    @Override
    public final int getMotion() {
        return WallpaperPreviewScreen.getMotion(this.outer.this$0);
    }

    @Override
    public final TLRPC$TL_wallPaper getWallpaper() {
        return WallpaperPreviewScreen.getWallpaper(this.outer.this$0);
    }
}
