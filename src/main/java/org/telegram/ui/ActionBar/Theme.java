/*
 * Supplies the default theme's colours by string key from a table filled once when the class
 * loads, plus the paint used for dividers. getColor is the single look-up that ActionBar,
 * BaseFragment, the screens and ThemeHelper read through. createSelectorDrawable builds the
 * pressed-state background that ActionBar gives its buttons.
 */
package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * The colours of the default theme, by key.
 */
public class Theme {
    /**
     * Colours are ARGB ints; the map is written only in the static block and only read after that.
     */
    private static final HashMap<String, Integer> defaultColors = new HashMap<>();
    /**
     * Shared by every caller; its colour matches the divider entry.
     */
    public static final Paint dividerPaint = new Paint();

    static {
        defaultColors.put("windowBackgroundWhite", 0xffffffff);
        defaultColors.put("chat_selectedBackground", 0x402f8cd8);
        defaultColors.put("windowBackgroundGray", 0xfff0f0f0);
        defaultColors.put("windowBackgroundWhiteBlackText", 0xff222222);
        defaultColors.put("windowBackgroundWhiteGrayText2", 0xff8a8a8a);
        defaultColors.put("windowBackgroundWhiteHintText", 0xffa8a8a8);
        defaultColors.put("windowBackgroundWhiteBlueHeader", 0xff3e88c7);
        defaultColors.put("windowBackgroundWhiteInputField", 0xffdbdbdb);
        defaultColors.put("windowBackgroundWhiteInputFieldActivated", 0xff37a9f0);
        defaultColors.put("actionBarDefault", 0xff527da3);
        defaultColors.put("actionBarDefaultTitle", 0xffffffff);
        defaultColors.put("actionBarDefaultSelector", 0xff406d94);
        defaultColors.put("featuredStickers_addButton", 0xff50a8eb);
        defaultColors.put("featuredStickers_addButtonPressed", 0xff439bde);
        defaultColors.put("featuredStickers_buttonText", 0xffffffff);
        defaultColors.put("dialogBackground", 0xffffffff);
        defaultColors.put("dialogTextBlack", 0xff222222);
        defaultColors.put("divider", 0xffd9d9d9);
        defaultColors.put("listSelectorSDK21", 0x0f000000);
        defaultColors.put("switchTrack", 0xffa0acb6);
        defaultColors.put("text_RedRegular", 0xffcc2929);
        defaultColors.put("avatar_backgroundBlue", 0xff5fbed5);
        defaultColors.put("windowBackgroundWhiteValueText", 0xff3a8ccf);
        defaultColors.put("chat_wallpaper", 0xffdce5ec);
        defaultColors.put("chat_wallpaper_gradient_to", 0xffb7d2c4);
        defaultColors.put("chat_wallpaper_gradient_to2", 0xffd0c3e4);
        defaultColors.put("chat_wallpaper_gradient_to3", 0xffe8d7b5);
        // Kept equal to the divider key by hand; changing one does not change the other.
        dividerPaint.setColor(0xffd9d9d9);
    }

    public static int getColor(String key) {
        Integer color = defaultColors.get(key);
        // An unknown key gives opaque black (0xff000000) rather than an error, so a mistyped key
        // still draws.
        return color == null ? 0xff000000 : color;
    }

    public static Drawable createSelectorDrawable(int color, int type, int radius) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match. The pressed entry has to come
        // first, because the empty set below matches every state and would hide it.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        // Fallback for any other state: fully transparent.
        drawable.addState(new int[0], new ColorDrawable(0));
        return drawable;
    }
}
