/*
 * Implements many callback interfaces in one class, so each listener is a ForwardingCallback
 * carrying a kind, a target and an argument. Most methods cast target and argument and call a
 * static method of the target's class. Some switch on kind; the rest use one handler whatever the
 * kind. A kind paired with objects of the wrong types fails with ClassCastException when the
 * method runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.ShaderProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionSheetScreen;
import org.telegram.ui.Components.MenuLayout;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ForwardTargetScreen;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.OptionsScreen;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.PickerRow;
import org.telegram.ui.PickerScreen;
import org.telegram.ui.ToggleScreen;
import org.telegram.ui.TopicsScreen;

/**
 * Shared callback that forwards each event to the handler selected by {@code kind}, passing
 * {@code target} and {@code argument} along.
 */
public final class ForwardingCallback implements CompleterResolver, ItemClickListenerExtended, MappingFunction, ValueCallback, FailureCallback, ItemPressListener, MessageFilter, MediaCallback, ProgressCallback, IndexCallback, ToggleCallback, EventCallback, SheetCallback, SelectionCallback {

    /**
     * Kind values that a switch does not list go to that switch's default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ForwardingCallback(int kindValue, Object targetValue, Object argumentValue) {
        this.kind = kindValue;
        this.target = targetValue;
        this.argument = argumentValue;
    }

    @Override
    public void dispatchIndex(int index) {
        // Kinds 12 to 14 go to LocationScreen handlers; every other kind treats target as a
        // LocationListView.
        switch (kind) {
            case 12:
                LocationScreen.onVenueSelected((LocationScreen) target, (TLRPC.TL_messageMediaVenue) argument, index);
                break;
            case 13:
                LocationScreen.onGeoSelected((LocationScreen) target, (TLRPC.TL_messageMediaGeo) argument, index);
                break;
            case 14:
                LocationScreen.onLocationSelected((LocationScreen) target, argument, index);
                break;
            default:
                LocationListView.onLocationItemClick((LocationListView) target, (LocationItem) argument, index);
        }

    }

    /**
     * Scroll events are ignored for every kind.
     */
    @Override
    public void onScroll(float x, float y, View view) {
    }

    @Override
    public boolean accept(DialogsScreen screen, ArrayList dialogs, CharSequence message, boolean flag, TopicsScreen topicsScreen) {
        // Drops message, flag and topicsScreen, and returns true for every pick.
        ForwardTargetScreen.onDialogsPicked((ForwardTargetScreen) this.target, (DialogsScreen) this.argument, dialogs);
        return true;
    }

    @Override
    public boolean onSelect(int index, boolean flag) {
        return LocationScreen.onPlaceSelected((LocationScreen) target, (PlaceInfo) argument, index);
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // Kind 0 sets up the GL renderer of a DefaultSurfaceProcessor; any other kind runs an
        // image request, with the request passed before the processor.
        switch (this.kind) {
            case 0:
                return DefaultSurfaceProcessor.initGlRenderer((DefaultSurfaceProcessor) target, (ShaderProvider) argument, completer);
            default:
                InternalImageProcessor processor = (InternalImageProcessor) target;
                ImageProcessor.Request request = (ImageProcessor.Request) argument;
                return InternalImageProcessor.runProcessor(request, processor, completer);
        }
    }

    @Override
    public void onFailure(Exception error, ErrorDetails details) {
        // Ignores kind and passes the held text, the error and its details on together.
        TranslationController.onTranslated((TranslationController) target, (TLRPC.TL_textWithEntities) argument, error, details);

    }

    @Override
    public void onMessageMedia(MessageContainer container) {
        LaunchActivity activity = (LaunchActivity) this.target;
        int[] accountHolder = (int[]) this.argument;
        Pattern pattern = LaunchActivity.PREFIX_T_ME_PATTERN;
        // The account is stored in accountHolder[0] in the same expression that switches to it.
        // The DeferredAction created below shares that array, so it sees this account.
        activity.switchToAccount(accountHolder[0] = container.message.currentAccount, true);
        LocationScreen screen = new LocationScreen(2);
        screen.setMessageObject(container.message);
        long dialogId = container.message.getDialogId();
        screen.setDelegate(new DeferredAction(7, dialogId, accountHolder));
        activity.presentScreen(screen);
    }

    @Override
    public void onProgress(float progress) {
        AtomicReference reference = (AtomicReference) this.target;
        View view = (PreviewView) this.argument;
        // The boxed progress is stored before invalidate, so a redraw that follows can read it.
        reference.set(progress);
        view.invalidate();
    }

    public File resolveFile() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kind 21 resolves a file from a response; any other kind treats argument as a photo
        // entry.
        switch (kind) {
            case 21:
                return PhotoViewer.resolveResponseFile((PhotoViewer) target, (TLResponse) argument);
            default:
                return PhotoViewer.resolveEntryFile((PhotoViewer) target, (PhotoEntry) argument);
        }
    }


    @Override
    public Object onResult(Object input) {
        switch (kind) {
            case 1: {
                LayoutOwner owner = (LayoutOwner) target;
                PreviewView view = (PreviewView) argument;
                TextLayoutState state = (TextLayoutState) owner.state;
                // Measures with the view's measured width, the state's max height, 0 and the
                // negated top padding, so a top padding of 12 gives -12. The view must already be
                // measured, or the width reads 0.
                state.builder.measure(view.getMeasuredWidth(), state.maxHeight, 0.0F, -view.padding.top);
                return state.builder.lines;
            }
            default:
                // Every kind other than 1 loads a story and ignores input.
                return StoryLoader.load((StoryLoader) target, (LoadTask) argument);
        }
    }

    @Override
    public void onEvent(ViewEvent event) {
        EventScreen.onViewEvent((EventScreen) this.target, (View) this.argument, event);
    }

    @Override
    public void onToggle(boolean checked) {
        ToggleScreen.onSwitchChanged((ToggleScreen) this.target, (ToggleRow) this.argument, checked);
    }

    @Override
    public boolean onLongPress(View view) {
        // Long presses are never consumed.
        return false;
    }

    @Override
    public void onSheetAction(SheetEvent event) {
        // Kind 17 goes to ActionSheetScreen and any other kind to BottomSheetView. The event
        // itself is not passed on.
        switch (kind) {
            case 17:
                ActionSheetScreen.onSheetItem((ActionSheetScreen) target, (SheetItem) argument);
                break;
            default:
                BottomSheetView.onSheetItem((BottomSheetView) target, (SheetItem) argument);
        }

    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Kinds 0, 8, 11 and 23 have their own handlers, and anything else goes to PickerScreen.
        // The handler's boolean is returned unchanged.
        switch (kind) {
            case 0:
                return MenuLayout.onMenuItemClick((MenuLayout) target, (Context) argument, view);
            case 8:
                return LaunchActivity.onPopupItemClick((LaunchActivity) target, (AccountItem) argument, view);
            case 11:
                return LocationScreen.onItemClicked((LocationScreen) target, (Context) argument, view, position);
            case 23:
                return PhotoViewer.onListItemClick((PhotoViewer) target, (GalleryItem) argument, position);
            default:
                return PickerScreen.onRowClicked((PickerScreen) target, (PickerRow) argument, position);
        }
    }

    @Override
    public void onItemScroll(float x, float y, int position, View view) {
        // Kind 6 selects by position only and drops argument and coordinates. Kind 19 passes both
        // x and y, while 4 and the default pass only x.
        switch (kind) {
            case 4:
                ContextMenuScreen.onItemTapped((ContextMenuScreen) target, (Context) argument, view, position, x);
                break;
            case 6:
                IndexedScreen.selectItem((IndexedScreen) target, position);
                break;
            case 19:
                PositionedScreen.onItemTappedAt((PositionedScreen) target, (Context) argument, view, position, x, y);
                break;
            default:
                OptionsScreen.onOptionClicked((OptionsScreen) target, (Context) argument, view, position, x);
        }

    }
}
