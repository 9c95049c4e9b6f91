package unnamed;

/**
 * Base of the safe parcels: each subclass writes its fields through ParcelWriter, and a
 * CreatorFactory of its kind reads them back.
 */
public abstract class ParcelBase implements ParcelableRequest {
    @Override
    public int describeContents() {
        return 0;
    }
}
