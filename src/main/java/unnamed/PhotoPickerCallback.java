/*
 * Passed to a photo selection UI on behalf of a PhotoSendFragment, holding the selected photos map
 * and their order list. Caption edits are mirrored into the fragment and its caption field.
 * Finishing dismisses the fragment and may send the photos, while opening and closing need no
 * action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoPickerCallback implements PhotoSelectionDelegate {
    /**
     * The map and list are handed to sendPhotos exactly as received at construction.
     */
    final HashMap photos;
    final org.telegram.ui.PhotoSendFragment outer;
    final ArrayList order;

    public PhotoPickerCallback(org.telegram.ui.PhotoSendFragment willToneChooseFragment, HashMap hashMap, ArrayList arrayList) {
        this.outer = willToneChooseFragment;
        this.photos = hashMap;
        this.order = arrayList;
    }

    @Override
    public final void onCaptionChanged(CharSequence charSequence) {
        org.telegram.ui.PhotoSendFragment willToneChooseFragment = outer;
        // The same text goes to the fragment's stored caption and to the visible caption field,
        // keeping the two in step.
        org.telegram.ui.Components.CaptionField captionField = org.telegram.ui.PhotoSendFragment.getCaptionView(willToneChooseFragment);
        org.telegram.ui.PhotoSendFragment.setCaptionText(willToneChooseFragment, charSequence);
        captionField.setCaption(charSequence);
    }

    @Override
    public final boolean isEnabled() {
        // Selection is never disabled by this delegate.
        return true;
    }

    @Override
    public final void onDone(int scheduleDate, boolean cancelled, boolean notify) {
        // The fragment is always dismissed. Photos are sent only when cancelled is false, with
        // notify and scheduleDate passed through unchanged.
        this.outer.dismiss(false);
        if (!cancelled) {
            this.outer.sendPhotos(this.photos, this.order, notify, scheduleDate);
        }
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onClose() {
    }
}
