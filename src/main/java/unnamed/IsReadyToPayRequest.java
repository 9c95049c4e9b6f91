package unnamed;

import android.os.Parcel;

/**
 * The question put to the wallet service: may this user pay. It carries no fields of its own, so
 * it is written as an empty safe parcel.
 */
public final class IsReadyToPayRequest extends ParcelBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
