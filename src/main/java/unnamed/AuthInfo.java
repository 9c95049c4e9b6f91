/*
 * Immutable holder of an int and two strings that writes itself into a Parcel as one framed object
 * with three numbered fields, and exposes a shared CREATOR built from CreatorFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthInfo extends ParcelBase {
   public final int number;
   public final String text;
   public final String extra;
   public static final Parcelable.Creator CREATOR = new CreatorFactory(22);

   public AuthInfo(int number, String text, String extra) {
      this.number = number;
      this.text = text;
      this.extra = extra;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header opened here must be closed by finishObjectHeader after every field is written,
      // so the frame spans fields 1 to 3.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeInt(parcel, 1, this.number);
      ParcelWriter.writeString(parcel, 2, this.text);
      ParcelWriter.writeString(parcel, 3, this.extra);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
