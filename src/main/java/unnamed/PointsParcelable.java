/*
 * Parcelable holding a PointF array and an int mode, written as one headed object with numbered
 * fields.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class PointsParcelable extends ParcelBase {
	
	public static final Parcelable.Creator CREATOR = new CreatorFactory(3);
	
	public final PointF[] points;
	public final int mode;
	
	public PointsParcelable(PointF[] points, int mode) {
		this.points = points;
		this.mode = mode;
	}
	
	@Override
	public final void writeToParcel(Parcel out, int type) {
		// Fields are written between this call and finishObjectHeader, which takes the returned
		// token; points use field id 2 and mode uses id 3.
		int token = ParcelWriter.beginObjectHeader(out, 20293);
		
		ParcelWriter.writeTypedArray(out, 2, points, type);
		
		ParcelWriter.writeInt(out, 3, mode);
		
		ParcelWriter.finishObjectHeader(out, token);
	}
}
