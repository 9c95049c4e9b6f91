package unnamed;

/**
 * Parcelable value of one track format; a subclass with its own CREATOR holds the data. A QR
 * symbol's format information is such a value too: its EC level and the index of its data mask.
 */
public abstract class FormatInfo extends ParcelBase {
    public EcLevel ecLevel;
    public int maskIndex;
}
