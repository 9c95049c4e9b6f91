package org.telegram.ui.Components;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import it.owlgram.android.R;
import unnamed.LocaleController;

/**
 * Shows the caption of the photos to send, or a hint while there is none.
 */
public class CaptionField extends TextView {
    public CaptionField(Context context) {
        super(context);
        setHint(LocaleController.getString(R.string.AddCaption));
    }

    public void setCaption(CharSequence caption) {
        setText(TextUtils.isEmpty(caption) ? null : caption);
    }
}
