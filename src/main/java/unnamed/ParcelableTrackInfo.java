/*
 * Holds a time, an array of formats and an optional index, written as numbered fields inside a
 * parcel header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTrackInfo extends ParcelBase {
  public static final Parcelable.Creator CREATOR = new CreatorFactory(12);
  public final long timeUs;
  public final FormatInfo[] formats;
  public final boolean hasIndex;
  public final int index;

  public ParcelableTrackInfo(long timeUsValue, FormatInfo[] formatsValue, int indexValue, boolean hasIndexValue) {
    timeUs = timeUsValue;
    formats = formatsValue;
    hasIndex = hasIndexValue;
    // When hasIndexValue is false, the given index is discarded; for example, (t, f, 5, false)
    // stores -1.
    if (hasIndexValue) {
      index = indexValue;
    } else {
      index = -1;
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Fields 2 to 5 are written in order, and finishHeader closes the header using the start
    // offset returned here.
    int headerStart = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeLong(parcel, 2, this.timeUs);
    ParcelWriter.writeTypedArray(parcel, 3, this.formats, i);
    ParcelWriter.writeInt(parcel, 4, this.index);
    ParcelWriter.writeBoolean(parcel, 5, this.hasIndex);
    ParcelWriter.finishHeader(parcel, headerStart);
  }
}
