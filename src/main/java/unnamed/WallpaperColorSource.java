package unnamed;

import org.telegram.tgnet.TLRPC$TL_wallPaper;

/** Colours and pattern settings that a wallpaper preview draws. */
public interface WallpaperColorSource {
    int getColor1();

    int getColor2();

    int getColor3();

    int getColor4();

    int getPatternColor();

    int getRotation();

    float getIntensity();

    int getMotion();

    TLRPC$TL_wallPaper getWallpaper();
}
