/*
 * Single Predicate class whose kind field, fixed in the constructor, selects one of 29 branches in
 * test: kinds 0 to 27, plus a default for any other value. Each kind expects a specific argument
 * type, such as File, FontPackInfo, String, Field, Map.Entry, UserRecord or View, and a mismatched
 * object throws ClassCastException at the cast. Several tests read OwlConfig.emojiPackSelected or
 * check FontPackFiles on disk, so the same predicate can give different answers after that config
 * value or those files change. The and, negate and or overrides return the interface defaults for
 * every kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import it.owlgram.android.OwlConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    /**
     * Set once in the constructor; any value outside 0 to 27, including a negative one, falls to
     * the default lookup in FontRegistry.fonts.
     */
    public final int kind;

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        // Every branch delegates to the interface default, so and composes the same way for every
        // kind, and a new kind needs no change here.
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            case 5:
                return Predicate.super.and(predicate);
            case 6:
                return Predicate.super.and(predicate);
            case 7:
                return Predicate.super.and(predicate);
            case 8:
                return Predicate.super.and(predicate);
            case 9:
                return Predicate.super.and(predicate);
            case 10:
                return Predicate.super.and(predicate);
            case 11:
                return Predicate.super.and(predicate);
            case 12:
                return Predicate.super.and(predicate);
            case 13:
                return Predicate.super.and(predicate);
            case 14:
                return Predicate.super.and(predicate);
            case 15:
                return Predicate.super.and(predicate);
            case 16:
                return Predicate.super.and(predicate);
            case 17:
                return Predicate.super.and(predicate);
            case 18:
                return Predicate.super.and(predicate);
            case 19:
                return Predicate.super.and(predicate);
            case 20:
                return Predicate.super.and(predicate);
            case 21:
                return Predicate.super.and(predicate);
            case 22:
                return Predicate.super.and(predicate);
            case 23:
                return Predicate.super.and(predicate);
            case 24:
                return Predicate.super.and(predicate);
            case 25:
                return Predicate.super.and(predicate);
            case 26:
                return Predicate.super.and(predicate);
            case 27:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        // As in and, every kind gets the plain default negation.
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            case 7:
                return Predicate.super.negate();
            case 8:
                return Predicate.super.negate();
            case 9:
                return Predicate.super.negate();
            case 10:
                return Predicate.super.negate();
            case 11:
                return Predicate.super.negate();
            case 12:
                return Predicate.super.negate();
            case 13:
                return Predicate.super.negate();
            case 14:
                return Predicate.super.negate();
            case 15:
                return Predicate.super.negate();
            case 16:
                return Predicate.super.negate();
            case 17:
                return Predicate.super.negate();
            case 18:
                return Predicate.super.negate();
            case 19:
                return Predicate.super.negate();
            case 20:
                return Predicate.super.negate();
            case 21:
                return Predicate.super.negate();
            case 22:
                return Predicate.super.negate();
            case 23:
                return Predicate.super.negate();
            case 24:
                return Predicate.super.negate();
            case 25:
                return Predicate.super.negate();
            case 26:
                return Predicate.super.negate();
            case 27:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        // As in and, every kind gets the plain default or.
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            case 5:
                return Predicate.super.or(predicate);
            case 6:
                return Predicate.super.or(predicate);
            case 7:
                return Predicate.super.or(predicate);
            case 8:
                return Predicate.super.or(predicate);
            case 9:
                return Predicate.super.or(predicate);
            case 10:
                return Predicate.super.or(predicate);
            case 11:
                return Predicate.super.or(predicate);
            case 12:
                return Predicate.super.or(predicate);
            case 13:
                return Predicate.super.or(predicate);
            case 14:
                return Predicate.super.or(predicate);
            case 15:
                return Predicate.super.or(predicate);
            case 16:
                return Predicate.super.or(predicate);
            case 17:
                return Predicate.super.or(predicate);
            case 18:
                return Predicate.super.or(predicate);
            case 19:
                return Predicate.super.or(predicate);
            case 20:
                return Predicate.super.or(predicate);
            case 21:
                return Predicate.super.or(predicate);
            case 22:
                return Predicate.super.or(predicate);
            case 23:
                return Predicate.super.or(predicate);
            case 24:
                return Predicate.super.or(predicate);
            case 25:
                return Predicate.super.or(predicate);
            case 26:
                return Predicate.super.or(predicate);
            case 27:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        // result starts true and is cleared only in kind 24; matches starts false and is set only
        // in kind 19.
        boolean result = true;
        boolean matches = false;
        switch (i) {
            case 0:
                // Kinds 0 and 11 run the same test: true for files whose name does not start with
                // the selected pack value.
                return !((File) obj).getName().startsWith(OwlConfig.emojiPackSelected);
            case 1:
                // Kinds 1 and 12 are identical and are the negation of kinds 2, 8 and 15, which
                // all call isInstalled.
                return !FontPackFiles.isInstalled((File) obj);
            case 2:
                return FontPackFiles.isInstalled((File) obj);
            case 3:
                // Unlike kind 0, this checks the end of the file name, not the start.
                return ((File) obj).getName().endsWith(OwlConfig.emojiPackSelected);
            case 4:
                return ((FontPackInfo) obj).version.equals(OwlConfig.emojiPackSelected);
            case 5:
                return Objects.nonNull((Typeface) obj);
            case 6:
                // instanceof yields false for null, so a null argument returns true here and false
                // in kind 10.
                return !((FontPackInfo) obj instanceof LabeledRecord);
            case 7:
                // version.equals throws when version is null, whereas kind 14 uses Objects.equals
                // and returns false or true without throwing.
                return !((FontPackInfo) obj).version.equals(FontPackFiles.DEFAULT_NAME);
            case 8:
                return FontPackFiles.isInstalled((File) obj);
            case 9:
                String str = (String) obj;
                // True when the string begins or ends with the selected value; for example, with a
                // selected value of abc, both abc_x and x_abc match.
                return str.startsWith(OwlConfig.emojiPackSelected) || str.endsWith(OwlConfig.emojiPackSelected);
            case 10:
                return (FontPackInfo) obj instanceof LabeledRecord;
            case 11:
                return !((File) obj).getName().startsWith(OwlConfig.emojiPackSelected);
            case 12:
                return !FontPackFiles.isInstalled((File) obj);
            case 13:
                FontPackInfo fontPackInfo = (FontPackInfo) obj;
                // Non-labeled records always pass, while labeled ones pass only when the file
                // built from version and resultKey exists.
                return !(fontPackInfo instanceof LabeledRecord) || FontPackFiles.fileFor(fontPackInfo.version, ((LabeledRecord) fontPackInfo).resultKey).exists();
            case 14:
                return Objects.equals(((FontPackInfo) obj).version, OwlConfig.emojiPackSelected);
            case 15:
                return FontPackFiles.isInstalled((File) obj);
            case 16:
                // Accepts only the four attachment types; a null argument gives false because
                // every instanceof check fails.
                return (obj instanceof PhotoAttachment) || (obj instanceof VideoAttachment) || (obj instanceof DocumentAttachment) || (obj instanceof AudioAttachment);
            case 17: {
                Field field = (Field) obj;
                // static read; initialises the owning class before the check
                int schemaState = Schema.state;
                // Rejects the field named DB_VERSION; kind 18 does the same for the field named
                // sync.
                return !field.getName().equals("DB_VERSION");
            }
            case 18: {
                Field field = (Field) obj;
                int schemaState = Schema.state;
                return !field.getName().equals("sync");
            }
            case 19:
                // Only the height of the Size value is compared and the width is ignored; for
                // example, a 1920x1080 entry matches when cameraResolution is 1080.
                if (((Size) ((Map.Entry) obj).getValue()).getHeight() == OwlConfig.cameraResolution) {
                    matches = true;
                }
                return matches;
            case 20: {
                Map.Entry entry = (Map.Entry) obj;
                SharedPreferences preferences = Prefs.preferences;
                // Keys are cast to String, so an entry with a non-String key throws here and in
                // kind 22.
                return ((String) entry.getKey()).startsWith("autoTranslate_");
            }
            case 21: {
                UserRecord userRecord = (UserRecord) obj;
                SharedPreferences preferences = Prefs.preferences;
                return userRecord.flags != 0;
            }
            case 22: {
                Map.Entry entry = (Map.Entry) obj;
                SharedPreferences preferences = Prefs.preferences;
                // The prefix is built from PrefKeys.userId at call time; for example, a userId of
                // 7 gives the prefix exceptions_7.
                return ((String) entry.getKey()).startsWith("exceptions_" + PrefKeys.userId);
            }
            case 23: {
                UserRecord userRecord = (UserRecord) obj;
                SharedPreferences preferences = Prefs.preferences;
                // Kind 23 only checks that a response is present, while kind 24 relies on one and
                // casts it.
                return userRecord.response != null;
            }
            case 24: {
                UserRecord userRecord = (UserRecord) obj;
                SharedPreferences preferences = Prefs.preferences;
                UserFull userFull = userRecord.response;
                // Any response that is not a ChatFull is cast to LegacyChatFull. In both branches,
                // result turns false only when about is null or empty; for example, an about of ""
                // gives false and "hi" keeps true.
                if (!(userFull instanceof ChatFull)) {
                    result = TextUtils.isEmpty(((LegacyChatFull) userFull).about) ? false : true;
                } else if (TextUtils.isEmpty(((ChatFull) userFull).about)) {
                    result = false;
                }
                return result;
            }
            case 25:
                return Objects.nonNull((String) obj);
            case 26: {
                View view = (View) obj;
                int tag = ViewTags.viewTag;
                // The tag value read above does not take part in the result; only the view's type
                // decides it.
                return (view instanceof PreviewView);
            }
            case 27:
                return FontChecks.isValidName((String) obj);
            default:
                String key = (String) obj;
                // Default branch: true only when the key maps to a non-null value, so absent keys
                // and keys mapped to null both give false.
                return FontRegistry.fonts.get(key) != null;
        }
    }
}
