/*
 * Robolectric start-up tests on a 360x640dp xhdpi screen with native graphics. A fresh start must
 * land on SignInScreen and show a phone prompt. An account with a saved user id must land on
 * DialogsScreen. The first test finds the prompt by walking the view tree for visible texts.
 */
package org.telegram.ui;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.UserConfig;

/**
 * The start: runs LaunchActivity, prints what its first screen shows and saves a picture of it in
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void appStartsAndShowsSignInScreen() throws Exception {
        // setup() drives the activity through create, start, resume and visible, so the first
        // fragment is already on the stack when it is checked.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(activity.actionBarLayout.getLastFragment() instanceof SignInScreen);

        View decor = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectTexts(decor, shown);
        System.out.println("First screen shows:" + shown);
        // The prompt may be a hint, because collectTexts falls back to hints for empty fields.
        assertTrue(shown.toString().contains("Your phone"));

        // 720x1280 px is the 360x640dp screen at the xhdpi factor of 2. EXACTLY specs fix the
        // decor to that size, so it is laid out before being drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        // try-with-resources closes the stream even when compress throws; PNG is lossless, so
        // quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the first screen: " + file.getAbsolutePath());
    }

    @Test
    public void signedInAccountStartsOnChatList() {
        // The nonzero clientUserId is saved before the activity is built, so the launch sees a
        // signed-in account.
        UserConfig config = UserConfig.getInstance(UserConfig.selectedAccount);
        config.clientUserId = 42;
        config.save(false);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(activity.actionBarLayout.getLastFragment() instanceof DialogsScreen);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Invisible and gone views are skipped together with their whole subtree, so hidden
        // screens add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint; a null or empty result adds nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
