/*
 * Runnable that performs one of two deferred jobs, chosen by its constructor, which stores the
 * mode and packs the arguments into four shared Object fields. Mode 0 closes a cascading popup's
 * menu without the usual closing handling, then runs the item's action if it is enabled and has a
 * submenu. Mode 1 fills an EventHeader and sends a telemetry request. The header includes a
 * language tag list that is built once from the system locales and cached statically. The casts in
 * run depend on the fields matching the constructor that set the mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.MenuItem;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class TaskRunner implements Runnable {

    public final int mode;

    public final Object extra;

    public final Object target;

    public final Object subject;

    public final Object handler;

    @Override
    public final void run() {
        int mode = this.mode;
        int index = 0;
        switch (mode) {
            case 0:
                CascadingEntry entry = (CascadingEntry) target;
                // A null entry skips only the closing. The menu item check below still runs.
                if (entry != null) {
                    PopupHoverCallback callback = (PopupHoverCallback) extra;
                    CascadingPopup popup = callback.value;
                    // The flag is raised only for the duration of close(false) and then cleared
                    // through callback.value again.
                    popup.closingSilently = true;
                    entry.menu.close(false);
                    callback.value.closingSilently = false;
                }
                MenuItem menuItem = (MenuItem) subject;
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuModel) handler).performItemAction(menuItem, null, 4);
                }
                return;
            default:
                TelemetryLogger logger = (TelemetryLogger) target;
                LogRequest request = (LogRequest) subject;
                EventStatus status = (EventStatus) handler;
                String tag = (String) extra;
                Objects.requireNonNull(logger);
                EventPayload payload = request.payload;
                // The status goes onto the payload before the header is built, and the request
                // carries both when it is sent.
                payload.status = status;
                ModelDetails model = payload.model;
                String modelName;
                // The name is "NA" when the model is null or when its name is null or empty.
                // Otherwise it is the model's own name.
                if (model != null) {
                    int checkMode = StringChecks.mode;
                    String name = model.name;
                    int missing = 0;
                    if (name == null || name.isEmpty()) {
                        missing = 1;
                    }
                    if (missing == 0) {
                        Validator.checkNotNull(name);
                        modelName = name;
                    } else {
                        modelName = "NA";
                    }
                } else {
                    modelName = "NA";
                }
                EventHeader header = new EventHeader();
                header.appId = logger.appId;
                header.appVersion = logger.appVersion;
                LanguageTagList languages;
                // The class lock makes sure only one runner builds the list. Later runs reuse the
                // cached value.
                synchronized (TelemetryLogger.class) {
                    languages = TelemetryLogger.cachedLanguages;
                    if (languages == null) {
                        Configuration configuration = Resources.getSystem().getConfiguration();
                        int sdk = Build.VERSION.SDK_INT;
                        LocaleListWrapper localeList;
                        // API 24 and up reads the full locale list. Older versions use only the
                        // single configuration locale.
                        if (sdk >= 24) {
                            LocaleList list = ConfigurationHelper.getLocales(configuration);
                            localeList = new LocaleListWrapper(new PlatformLocaleList(list));
                        } else {
                            Locale[] locales = {configuration.locale};
                            if (sdk >= 24) {
                                int marker = LocaleListWrapper.marker;
                                LocaleList list = LocaleListFactory.create(locales);
                                localeList = new LocaleListWrapper(new PlatformLocaleList(list));
                            } else {
                                localeList = new LocaleListWrapper(new ArrayLocaleList(locales));
                            }
                        }
                        Object[] tags = new Object[4];
                        int count = 0;
                        while (index < localeList.impl.size()) {
                            Locale locale = localeList.impl.get(index);
                            TagMatcher matcher = LanguageTags.MATCHER;
                            String languageTag = locale.toLanguageTag();
                            Objects.requireNonNull(languageTag);
                            int newCount = count + 1;
                            int length = tags.length;
                            // grow the array by half its size, or to the next power of two if that is not enough
                            if (length < newCount) {
                                // The array grows to 1.5 times its length plus 1: when the fifth
                                // tag arrives, 4 + 2 + 1 = 7.
                                int capacity = length + (length >> 1) + 1;
                                // When the usual growth falls short, the capacity jumps to the
                                // next power of two at or above newCount.
                                if (capacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                // A negative capacity means the int overflowed, so it is clamped
                                // to Integer.MAX_VALUE.
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = languageTag;
                            index++;
                            count = newCount;
                        }
                        ListFactory factory = ImmutableLists.FACTORY;
                        // With no locales the shared EMPTY list is used instead of a new one.
                        if (count == 0) {
                            languages = LanguageTagList.EMPTY;
                        } else {
                            languages = new LanguageTagList(count, tags);
                        }
                        TelemetryLogger.cachedLanguages = languages;
                    }
                }
                header.languages = languages;
                header.enabled = true;
                header.modelName = modelName;
                header.tag = tag;
                // An override, when present, wins over the version source.
                header.version = logger.versionOverride.isPresent() ? (String) logger.versionOverride.get() : logger.versionSource.get();
                // Masking with Integer.MAX_VALUE clears only the sign bit, so the code stays 10.
                header.releaseCode = Integer.valueOf(10).intValue() & Integer.MAX_VALUE;
                header.sdkVersion = logger.sdkVersion;
                request.header = header;
                // The header is attached before the request goes to the sink.
                logger.sink.send(request);
        }
    }

    /**
     * Mode 0: extra is the hover callback, target the cascading entry, subject the item (cast to
     * MenuItem in run), and handler the menu model.
     */
    public TaskRunner(PopupHoverCallback callback, CascadingEntry entry, MenuItemEntry item, MenuModel menuModel) {
        super();
        mode = 0;
        extra = callback;
        target = entry;
        subject = item;
        handler = menuModel;
    }

    /**
     * Mode 1: target is the logger, subject the request, handler the status, and extra the tag
     * string.
     */
    public TaskRunner(TelemetryLogger logger, LogRequest request, EventStatus status, String tag) {
        super();
        mode = 1;
        target = logger;
        subject = request;
        handler = status;
        extra = tag;
    }
}
