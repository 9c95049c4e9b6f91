/*
 * Full-width list row built entirely in the constructor. A padded RelativeLayout holds a round
 * avatar, a vertical column with title and description text, and a right-aligned arrow icon. A
 * clickable, empty TextView stretched over the whole cell is added last. It therefore sits on top
 * and takes touches first, showing the selector ripple and passing touches to a CellTouchListener
 * bound to this cell.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.AvatarDrawable;
import org.telegram.ui.Components.BackupImageView;

import it.owlgram.android.R;

public final class ContactCell extends FrameLayout {
    /**
     * Passed as the mode of the CellTouchListener created for the overlay.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Delegate kept for handlers that act on this cell.
     */
    public final CellDelegate actionListener;
    public final SimpleTextView tv_title;
    public final SimpleTextView tv_desc;
    public final AvatarDrawable avatarDrawable;
    public final BackupImageView avatarImage;
    public long lastUpdateTime;
    public boolean selected;

    public ContactCell(CellDelegate delegate, Context context) {
        super(context);
        actionListener = delegate;
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the cell fills the width and
        // wraps its content height.
        setLayoutParams(LayoutHelper.createParams(-1, -2));
        RelativeLayout layout_s = new RelativeLayout(context);
        layout_s.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        addView(layout_s, LayoutHelper.createFrame(-1, -1F));
        avatarDrawable = new AvatarDrawable((ResourcesProvider) null);
        avatarDrawable.setTextSize(AndroidUtilities.dp(22));
        avatarImage = new BackupImageView(context);
        // A 22dp corner radius on the 44dp image turns the avatar into a circle.
        avatarImage.setRoundRadius(AndroidUtilities.dp(22));
        avatarImage.setImageDrawable(avatarDrawable);
        layout_s.addView(avatarImage, LayoutHelper.createRelative(44, 44, 15));
        LinearLayout layout_v = new LinearLayout(context);
        layout_v.setOrientation(LinearLayout.VERTICAL);
        layout_v.setGravity(Gravity.CENTER_VERTICAL);
        layout_s.addView(layout_v, LayoutHelper.createRelativeWithMargins(-2, -2, 60, 0, 15));
        tv_title = new SimpleTextView(context);
        tv_title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        tv_title.setTextSize(16);
        tv_title.setGravity(Gravity.CENTER_VERTICAL);
        tv_title.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        tv_title.setGravity(Gravity.LEFT);
        layout_v.addView(tv_title, LayoutHelper.createParams(-2, -2));
        tv_desc = new SimpleTextView(context);
        tv_desc.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        tv_desc.setTextSize(15);
        tv_desc.setGravity(Gravity.CENTER_VERTICAL);
        tv_desc.setGravity(Gravity.LEFT);
        layout_v.addView(tv_desc, LayoutHelper.createParamsWithMargins(-2, -2, 0, 3, 0, 0));
        ImageView iv_arrow = new ImageView(context);
        iv_arrow.setImageResource(R.drawable.msg_inputarrow);
        iv_arrow.setColorFilter(Theme.getColor("windowBackgroundWhiteHintText"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AndroidUtilities.dp(20), AndroidUtilities.dp(20));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        layout_s.addView(iv_arrow, params);
        // As the last child of this FrameLayout, this view is drawn above everything else and
        // receives touch events before the content beneath it.
        TextView view = new TextView(context);
        view.setOnTouchListener(new CellTouchListener(DEFAULT_VALUE, this, view));
        view.setClickable(true);
        // The ripple selector is drawn on the overlay, so the whole row highlights when pressed.
        view.setBackground(Theme.createSelectorDrawable(Theme.getColor("listSelectorSDK21"), 7, AndroidUtilities.dp(5)));
        addView(view, LayoutHelper.createParams(-1, -1));
    }

}
