/*
 * An immutable value object for account session data, with field-by-field equality and
 * serialization into a Parcel. writeToParcel opens a header, writes each field under its own
 * numeric id through ParcelWriter, then closes the header. CREATOR is the Parcelable.Creator that
 * Android looks up for this type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableSessionData extends ParcelBase {

    public final String accountName;
    public final String displayName;
    public final boolean enabled;
    public final int level;
    public final boolean locked;
    public final String token;
    public final SessionEntry[] entries;
    public final String url;
    public final SessionExtras extras;

    /**
     * Android finds this creator by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CreatorFactory(10);

    public ParcelableSessionData(String accountName, String displayName, boolean enabled, int level, boolean locked,
                                 String token, SessionEntry[] entries, String url,
                                 SessionExtras extras) {
        this.accountName = accountName;
        this.displayName = displayName;
        this.enabled = enabled;
        this.level = level;
        this.locked = locked;
        this.token = token;
        this.entries = entries;
        this.url = url;
        this.extras = extras;
    }

    /**
     * The entries array is compared element by element with Arrays.equals, so two instances
     * holding equal but distinct arrays are still equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParcelableSessionData)) return false;
        ParcelableSessionData that = (ParcelableSessionData) o;
        return enabled == that.enabled
                && level == that.level
                && locked == that.locked
                && ObjectUtils2.equal(accountName, that.accountName)
                && ObjectUtils2.equal(displayName, that.displayName)
                && ObjectUtils2.equal(token, that.token)
                && ObjectUtils2.equal(url, that.url)
                && ObjectUtils2.equal(extras, that.extras)
                && Arrays.equals(entries, that.entries);
    }

    /**
     * The entries array is hashed by its contents, to agree with the Arrays.equals check in
     * equals; the boolean and int fields are boxed into the array.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                accountName, displayName, enabled, level,
                locked, token, Arrays.hashCode(entries), url, extras
        });
    }

    /**
     * Fields use ids 1 to 7, then 11 and 12, and ids 8 to 10 are never written, so any reader must
     * expect these exact ids. The position returned by beginHeader must be passed to endHeader
     * after the last field.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, accountName);
        ParcelWriter.writeString(dest, 2, displayName);
        ParcelWriter.writeBoolean(dest, 3, enabled);
        ParcelWriter.writeInt(dest, 4, level);
        ParcelWriter.writeBoolean(dest, 5, locked);
        ParcelWriter.writeString(dest, 6, token);
        ParcelWriter.writeTypedArray(dest, 7, entries, flags);
        ParcelWriter.writeString(dest, 11, url);
        ParcelWriter.writeParcelable(dest, 12, extras, flags);
        ParcelWriter.endHeader(dest, pos);
    }
}
