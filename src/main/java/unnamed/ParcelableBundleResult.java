package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleResult extends ParcelBase {

  public static final Parcelable.Creator CREATOR = new CreatorFactory(19);
  public final int resultCode;
  public final Bundle extras;

  /**
   * Creates {@code this} from the given data.
   *
   * @param resultCodeValue The result code.
   * @param extrasValue Extras to attach to this object. Can be null.
   */
  public ParcelableBundleResult(int resultCodeValue, Bundle extrasValue) {
    new Bundle();
    this.resultCode = resultCodeValue;
    // extras is stored as given and may be null.
    this.extras = extrasValue;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // finishHeader closes the header opened here. resultCode and extras are written under ids 2
    // and 3 between the two calls.
    int headerStart = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeInt(parcel, 2, this.resultCode);
    ParcelWriter.writeBundle(parcel, 3, this.extras);
    ParcelWriter.finishHeader(parcel, headerStart);
  }
}
