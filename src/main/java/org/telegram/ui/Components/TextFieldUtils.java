/*
 * A static-only helper with a private constructor. It returns an input field's text with leading
 * and trailing whitespace cut off.
 */
package org.telegram.ui.Components;

import android.widget.TextView;

/** Text of an input field. */
public final class TextFieldUtils {
    private TextFieldUtils() {
    }

    /** The field's text without surrounding blanks. */
    public static CharSequence getText(TextView field) {
        CharSequence text = field.getText();
        int start = 0, end = text.length();
        // Example: "  hi " gives start 2 and end 4, so the result is "hi"; text that is all blanks
        // leaves start equal to end and returns an empty sequence.
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
