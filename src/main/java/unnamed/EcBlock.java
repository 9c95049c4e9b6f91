package unnamed;

/**
 * count blocks of a QR symbol that each hold dataCodewords data codewords.
 */
public final class EcBlock {
    public final int count;
    public final int dataCodewords;

    public EcBlock(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
