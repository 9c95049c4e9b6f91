/*
 * Pre-draw hook that detects resizes caused by the keyboard. It compares the container's height
 * with values saved from the last frame. When the change is large enough and animation is enabled,
 * it starts a height animation and cancels the current frame. Otherwise it records the new heights
 * and lets drawing go on. The heights saved here are read again on the next pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final KeyboardResizeHelper owner;

    public KeyboardPreDrawListener(KeyboardResizeHelper adjustResize) {
        owner = adjustResize;
    }

    @Override
    public final boolean onPreDraw() {
        final KeyboardResizeHelper excAdjust = owner;
        View linerlayout = KeyboardResizeHelper.getContainerView(excAdjust);
        int visibleNewHeight = linerlayout.getHeight();
        // Offsets are taken out of both sides of the comparison. For example, old height 1000 at
        // offset 0 and new height 1100 at offset 100 give 1000 on each side, so no resize is seen.
        int visibleOldHeightWithOffset = visibleNewHeight - excAdjust.getStartOffset();
        int visibleOldHeight = excAdjust.previousHeight - excAdjust.previousStartOffset;

        // Если размер менять не нужно или уже изменяем
        if (visibleOldHeightWithOffset == visibleOldHeight ||
                visibleNewHeight == excAdjust.previousHeight ||
                excAdjust.animator != null) {
            // While an animation runs, the saved values are left alone so the animation keeps its
            // starting baseline.
            if (excAdjust.animator == null) {
                excAdjust.previousHeight = visibleNewHeight;
                excAdjust.previousContentHeight = KeyboardResizeHelper.getContentView(excAdjust).getHeight();
                excAdjust.previousStartOffset = excAdjust.getStartOffset();
                KeyboardResizeHelper.setKeyboardResizeRequired(excAdjust, false);
            }
            return true;
        }

        // Анимация выключена или изменение высоты слишком мало
        boolean smallDiff = Math.abs(excAdjust.previousHeight - visibleNewHeight) < AndroidUtilities.dp(20);
        if (!excAdjust.isAnimationEnabled() || smallDiff) {
            excAdjust.previousHeight = visibleNewHeight;
            excAdjust.previousContentHeight = KeyboardResizeHelper.getContentView(excAdjust).getHeight();
            excAdjust.previousStartOffset = excAdjust.getStartOffset();
            KeyboardResizeHelper.setKeyboardResizeRequired(excAdjust, false);
            return true;
        }

        // Определяем видимость клавиатуры и запускаем анимацию
        int existingHeight = excAdjust.previousHeight;
        int emptyAreaHeight = KeyboardResizeHelper.getContentView(excAdjust).getHeight();
        // previousHeight of -1 means no baseline has been saved yet. An animation starts only when
        // a baseline exists and the content height is unchanged since the last frame. Otherwise
        // the new values are only saved and the frame is still cancelled.
        if ((existingHeight != -1) && (emptyAreaHeight == excAdjust.previousContentHeight)) {
            boolean isKeyboardOpened;
            int contentVisibleBottom = KeyboardResizeHelper.getContentView(excAdjust).getBottom();
            // The keyboard counts as closed once the container reaches the content's bottom. With
            // a content bottom of 1800, a height of 1800 means closed and 1100 means open.
            boolean visibleHeightBelowContentBottom = visibleNewHeight >= contentVisibleBottom;
            if (visibleHeightBelowContentBottom) {
                isKeyboardOpened = false;
            } else {
                isKeyboardOpened = true;
            }
            excAdjust.isKeyboardVisible = isKeyboardOpened;
            KeyboardResizeHelper.animateHeightChange(
                    excAdjust,
                    excAdjust.previousHeight,
                    visibleNewHeight,
                    excAdjust.isKeyboardVisible
            );
        }
        excAdjust.previousHeight = visibleNewHeight;
        excAdjust.previousContentHeight = KeyboardResizeHelper.getContentView(excAdjust).getHeight();
        excAdjust.previousStartOffset = excAdjust.getStartOffset();
        // Returning false cancels this draw pass, so the frame at the new size is not drawn before
        // the animation takes over.
        return false;
    }
}
